/*
 * A ViewPager whose drag paging can be switched off with setPagingEnabled. While paging is
 * disabled, both touch hooks return false, so the pager neither steals gestures from its pages nor
 * scrolls by swipe. Paging starts enabled.
 */
package com.pelleren.burgerking.control

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var enable = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enable) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enable) super.onInterceptTouchEvent(event) else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enable = enabled
    }
}
