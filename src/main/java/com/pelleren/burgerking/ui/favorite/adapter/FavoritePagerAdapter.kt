/*
 * Supplies the favourites screen's two pages and their tab titles: position 0 is the favourite
 * menu list, and every other position is the order history list.
 */
package com.pelleren.burgerking.ui.favorite.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.ui.market_list.adapter.PrivilegeListAdapter
import com.pelleren.burgerking.utils.fragmentFavorite
import com.pelleren.burgerking.utils.fragmentOrderHistoryList
import com.pelleren.sdk.utils.string

class FavoritePagerAdapter(private val context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // With getCount fixed at 2, the else branch only ever serves position 1.
        return if (position == 0) {
            fragmentFavorite(PrivilegeListAdapter.viewOrderMenu)
        } else {
            fragmentOrderHistoryList(true)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the same 0/else split as getItem, so each tab label matches its page.
        return if (position == 0) {
            string(context, R.string.favorite_tab_menu)
        } else {
            string(context, R.string.favorite_tab_order)
        }
    }
}
