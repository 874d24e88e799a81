/*
 * Shows a coupon screen with a toolbar and tabs that switch the pages of a pager. During setup it
 * logs an analytics event, makes the toolbar's back button close the screen, attaches the pager
 * adapter and links the tabs to the pager. The other lifecycle hooks do nothing.
 */
package com.pelleren.burgerking.ui.my_coupon

import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityMyCouponBinding
import com.pelleren.burgerking.ui.my_coupon.pager.MyCouponPagerAdapter

class MyCouponActivity : CustomBaseActivityBinding<ActivityMyCouponBinding>() {

    /**
     * Built on first access, which happens in setupView when it is assigned to the pager.
     */
    private val adapter : MyCouponPagerAdapter by lazy {
        MyCouponPagerAdapter(mActivity, supportFragmentManager)
    }

    override fun layoutId(): Int = R.layout.activity_my_coupon

    override fun createLayout(savedInstanceState: Bundle?) {}

    override fun initView() {}

    override fun bind() {}

    override fun extra() {}

    override fun savedInstanceState(savedInstanceState: Bundle) {}

    override fun restoreInstanceState(savedInstanceState: Bundle) {}

    override fun setupView() {
        trackEvent("rewards", "view_my_coupons")
        with(binding) {
            toolbar.showTitle = true
            toolbar.setTitle(getString(R.string.my_coupon_title))
            // Closing the activity is the only action of the navigation button.
            toolbar.setOnNavigationClickListener { finish() }
            viewPager.adapter = adapter
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild those pages or reload their lists.
            viewPager.offscreenPageLimit = 3
            // Tab labels come from the pager adapter's page titles and stay in sync with swipes.
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
