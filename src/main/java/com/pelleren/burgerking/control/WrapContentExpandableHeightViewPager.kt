package com.pelleren.burgerking.control

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R

class WrapContentExpandableHeightViewPager : ViewPager {
    private var mCurrentPagePosition: Int = 0


    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pager = this.getChildCount()
        var heightMeasureSpec = heightMeasureSpec
        var h = 0
        var pagerHeight = 0

        // Size the pager exactly to the unconstrained height of the current page
        // Pages are added out of order, so the current one is found by the position it is tagged with.
        val child = (0 until pager).asSequence().map { getChildAt(it) }.firstOrNull { it.getTag(R.id.view_pager) == mCurrentPagePosition }
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height instead of being clipped to
            // the pager's height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            h = child.measuredHeight
            pagerHeight = h
        }

        // With no children, height stays 0 and the pager collapses.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(pagerHeight,
                View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    /**
     * Call on each page change so the pager re-measures to that page's height.
     */
    fun reMeasureCurrentPage(position: Int) {
        mCurrentPagePosition = position
        requestLayout()
    }

}
