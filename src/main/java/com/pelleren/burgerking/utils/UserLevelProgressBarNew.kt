/*
 * Custom FrameLayout that inflates the level progress layout and draws a points bar. refresh sizes
 * the progress and line views to a share of the progress_bg width and writes the current-points
 * label. Each setter stores its value and calls refresh at once. addLevel places badges using the
 * stored maximum, so setMaxProgress should run before addLevel.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.ui.view_holder.LevelBadgeViewHolder
import com.pelleren.sdk.utils.formatCurrency

class UserLevelProgressBarNew : FrameLayout {

    /**
     * Every constructor ends in init, which inflates the layout before the first refresh.
     */
    constructor(context: Context) : super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(attrs) }

    private var mMaxProgress: Int = 0
    private var mCurrentProgress: Int = 0

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_user_level_progress_new, this)
        refresh()
    }

    fun refresh() {
        try {
            // Integer percentage, capped at 100. Example: 750 of 1000 points gives 75, and on a
            // 400 px background the bar becomes 300 px wide; 1500 of 1000 gives 150, capped to
            // 100. While mMaxProgress is 0 this division throws ArithmeticException, the catch
            // below swallows it, and the views stay unchanged.
            var resultPercent = (mCurrentProgress * 100) / mMaxProgress
            if (resultPercent > 100) {
                resultPercent = 100
            }

            val progressBar: View = findViewById(R.id.progress)
            val progressParams: ViewGroup.LayoutParams = progressBar.layoutParams
            // measuredWidth is 0 until the background has been measured, so a refresh before
            // layout sets both widths to 0.
            progressParams.width = (findViewById(R.id.progress_bg) as View).measuredWidth * resultPercent / 100
            progressBar.layoutParams = progressParams

            val line: View = findViewById(R.id.line)
            val lineParams: ViewGroup.LayoutParams = line.layoutParams
            lineParams.width = (findViewById(R.id.progress_bg) as View).measuredWidth * resultPercent / 100
            lineParams.height = 0
            line.layoutParams = lineParams

            (findViewById(R.id.tv_current_points) as TextView).text = context.getString(R.string.user_level_your_points) + "\n" + formatCurrency(mCurrentProgress)
        } catch (e: Exception) {}
    }

    fun setMaxProgress(progress: Int) {
        mMaxProgress = progress
        refresh()
    }

    fun setCurrentProgress(progress: Int) {
        mCurrentProgress = progress
        refresh()
    }

    fun addLevel(level: Level) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_holder_level_badge, null)
        val vh = LevelBadgeViewHolder(view)
        // The badge is bound with the current background width and mMaxProgress, so later changes
        // to either do not move badges already added.
        vh.onBind(level, findViewById<View>(R.id.progress_bg).measuredWidth, mMaxProgress)
        (findViewById<View>(R.id.root_layout) as FrameLayout).addView(view)
    }
}
