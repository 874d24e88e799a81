package com.pelleren.burgerking.ui.market_detail.fragment

import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.control.WrapContentExpandableHeightViewPager
import com.pelleren.burgerking.databinding.FragmentMenuDetailBinding

/** Sub-view for MenuDetailFragment — page changes of the add-on pager. */
class PageChangeListener(private val binding: FragmentMenuDetailBinding) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    // Add-on pages differ in height, so the pager is measured again for the page now shown.
    override fun onPageSelected(position: Int) {
        (binding.viewPager as? WrapContentExpandableHeightViewPager)?.reMeasureCurrentPage(position)
    }
}
