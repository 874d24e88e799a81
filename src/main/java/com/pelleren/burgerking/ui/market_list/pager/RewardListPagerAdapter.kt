/*
 * Supplies the reward list pages, choosing them by isSkipLogin on every call. When it is true
 * there is one "all" page; otherwise there is a "level" page followed by an "all" page. Any other
 * position falls back to "all".
 */
package com.pelleren.burgerking.ui.market_list.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.utils.fragmentRewardList

class RewardListPagerAdapter(val context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return if (isSkipLogin()) 1 else 2
    }

    override fun getItem(position: Int): Fragment {
        return if (isSkipLogin()) {
            when (position) {
                0 -> fragmentRewardList("all")
                else -> fragmentRewardList("all")
            }
        } else {
            when (position) {
                0 -> fragmentRewardList("level")
                1-> fragmentRewardList("all")
                else -> fragmentRewardList("all")
            }
        }
    }
}
