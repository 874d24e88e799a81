/*
 * Supplies one pager page per Level, each a fragment built from that level and the shared
 * earnPoint. getItem reads both properties only when it builds a page, and neither notifies the
 * pager, so both must be set before pages are created.
 */
package com.pelleren.burgerking.ui.level_detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.utils.fragmentLevelDetailTabFragment

import java.util.ArrayList

class UserLevelDetailPagerAdapter constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    var levels: ArrayList<Level> = ArrayList()

    var earnPoint: Int = 0

    override fun getItem(position: Int): Fragment {
        val level = levels[position]
        return fragmentLevelDetailTabFragment(level, earnPoint)
    }

    override fun getCount(): Int {
        return levels.size
    }
}
