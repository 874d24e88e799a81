/*
 * Shows the point history as tabs: a ViewPager fed by PointHistoryPagerAdapter and linked to the
 * tab layout. Each page selection logs an analytics event for that page's fragment type and, while
 * the fragment's isEntered is false, asks it to load its data. The "earn" extra picks which page
 * is selected first.
 */
package com.pelleren.burgerking.ui.history

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityHistoryBinding
import com.pelleren.burgerking.ui.history.fragment.EarnFragment
import com.pelleren.burgerking.ui.history.fragment.PointExpiryFragment
import com.pelleren.burgerking.ui.history.fragment.RedeemedFragment
import com.pelleren.burgerking.ui.history.pager.PointHistoryPagerAdapter
import com.pelleren.sdk.utils.DelayUtils

class HistoryActivity : CustomBaseActivityBinding<ActivityHistoryBinding>() {

    /**
     * Read from the "earn" extra in extra(), false when absent; true makes setupView() open on
     * page 1 instead of page 0.
     */
    private var earn = false
    val adapter: PointHistoryPagerAdapter by lazy {
        PointHistoryPagerAdapter(mActivity, supportFragmentManager)
    }

    override fun layoutId(): Int {
        return R.layout.activity_history
    }

    override fun extra() {
        earn = intent.getBooleanExtra("earn", false)
    }

    override fun createLayout(savedInstanceState: Bundle?) {

    }

    override fun initView() {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun bind() {
    }

    override fun setupView() {
        binding.toolbar.setOnNavigationClickListener { finish() }

        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so fragments are not torn
        // down while the user swipes between tabs.
        binding.viewPager.offscreenPageLimit = 3

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Gets the page object for this position from the adapter; its runtime type
                // chooses the event and the load call below.
                val item = adapter.instantiateItem(binding.viewPager, position)

                if(item is RedeemedFragment){
                    trackEvent("point_history","click_redeem_point_history")
                    if(!item.isEntered){
                        item.callService()
                    }
                }else if(item is EarnFragment){
                    trackEvent("point_history","click_earn_point_history")
                    if(!item.isEntered){
                        item.callService()
                    }
                }else if(item is PointExpiryFragment){
                    trackEvent("point_history","click_expire_point_history")
                    if(!item.isEntered){
                        item.loadApi()
                    }
                }
            }
        }

        binding.viewPager.addOnPageChangeListener(onPageChangeListener)

        // Changing currentItem to 1 fires onPageSelected through the listener added above, so that
        // page logs and loads; the change is delayed through DelayUtils.
        if (earn) {
            DelayUtils.handler({
                binding.viewPager.currentItem = 1
            }, 0.3)
        } else {
            // Page 0 is already current, so ViewPager raises no selection event for it; the call
            // is made by hand and posted to run after pending view work.
            binding.viewPager.post {
                onPageChangeListener.onPageSelected(0)
            }
        }
    }
}
