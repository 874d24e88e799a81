package com.pelleren.sdk.utils.widget.flow_layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows one of three states over its area: its own children (content), a progress spinner
 * (loading) or an empty notice (empty).
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var progressView: ProgressBar? = null
    private var emptyView: TextView? = null

    fun content() = state(null)

    fun loading() = state(progressView ?: ProgressBar(context).also {
        progressView = it
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    })

    fun empty() = state(emptyView ?: TextView(context).also {
        emptyView = it
        it.text = "No data"
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    })

    /** Shows only the given state view, or with null only the own children. */
    private fun state(shown: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = child === progressView || child === emptyView
            child.visibility = when {
                shown == null -> if (isStateView) View.GONE else View.VISIBLE
                child === shown -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
