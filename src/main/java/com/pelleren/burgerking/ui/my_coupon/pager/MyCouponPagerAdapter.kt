/*
 * Supplies a two-page coupon pager. Position 0 pairs an unused-coupon fragment with the valid-tab
 * title, and position 1 pairs a used-coupon fragment with the invalid-tab title. Any other
 * position falls back to the position-0 choice in both getItem and getPageTitle, so pages and
 * titles stay matched.
 */
package com.pelleren.burgerking.ui.my_coupon.pager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.my_coupon.fragment.MyCouponFragment
import com.pelleren.burgerking.utils.fragmentMyCoupon

class MyCouponPagerAdapter(private val context: Context, val fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): MyCouponFragment {
        return when (position) {
            0 -> {
                fragmentMyCoupon(MyCouponFragment.UNUSED_COUPON)
            }
            1 -> {
                fragmentMyCoupon(MyCouponFragment.USED_COUPON)
            }
            else -> {
                fragmentMyCoupon(MyCouponFragment.UNUSED_COUPON)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context.getString(R.string.my_coupon_tab_valid)
            }
            1 -> {
                context.getString(R.string.my_coupon_tab_invalid)
            }
            else -> {
                context.getString(R.string.my_coupon_tab_valid)
            }
        }
    }

    override fun getCount(): Int {
        // This count must match the branches above. Raising it without adding cases would show
        // extra unused-coupon pages under the valid-tab title.
        return 2
    }
}
