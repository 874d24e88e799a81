/*
 * Supplies three store-list tabs to a ViewPager through FragmentStatePagerAdapter. Each page is
 * built by fragmentStoreList, and the tab titles are looked up from string resources.
 */
package com.pelleren.burgerking.ui.store.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.utils.fragmentStoreList

class StorePagerAdapter(fm: FragmentManager, val context: Context) : androidx.fragment.app.FragmentStatePagerAdapter(fm){
    /**
     * Every position calls the same fragmentStoreList factory, so the three pages differ only by
     * position.
     */
    override fun getItem(position: Int): Fragment {
        return when(position){
            1 -> fragmentStoreList()
            0 -> fragmentStoreList()
            else -> fragmentStoreList()
        }

    }

    /**
     * Position 0 is titled with store_txt_tab_bkk and 1 with store_txt_tab_province. Position 2,
     * the only other page, falls into else and uses store_txt_tab_airport.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when(position){
            1 -> context.getString(R.string.store_txt_tab_province)
            0 -> context.getString(R.string.store_txt_tab_bkk)
            else -> context.getString(R.string.store_txt_tab_airport)
        }
    }

    /**
     * Three pages, so positions run from 0 to 2.
     */
    override fun getCount(): Int = 3

}
