/*
 * Supplies a three-tab point history pager with earned, redeemed and expiry pages, titled from
 * string resources. getItem and getPageTitle map each position to the same tab. getCount fixes how
 * many positions the pager asks for.
 */
package com.pelleren.burgerking.ui.history.pager

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.utils.fragmentEarn
import com.pelleren.burgerking.utils.fragmentPointExpiry
import com.pelleren.burgerking.utils.fragmentRedeemed
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.utils.value

class PointHistoryPagerAdapter : FragmentStatePagerAdapter {
    private val context: Context

    val fm: FragmentManager

    constructor(context: Context, fm: FragmentManager) : super(fm) {
        this.context = context
        this.fm = fm
    }

    /**
     * Any position other than 0 or 1 yields the expiry page. That page is built from a URL that
     * includes the current token value, read each time getItem creates it.
     */
    override fun getItem(position: Int): CustomBaseFragmentBinding<out ViewDataBinding> {
        return when (position) {
            0 -> fragmentEarn()
            1 -> fragmentRedeemed()
            else ->  fragmentPointExpiry("https://loyalty.example/Views/Point/Expire.aspx?theme=brand&token=" + token.value())
        }
    }


    /**
     * Uses the same position mapping as getItem, so index 2 and anything higher get the expiry
     * title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.point_history_txt_tab_earn)
            1 -> context.getString(R.string.point_history_txt_tab_used)
            else -> context.getString(R.string.point_history_expire)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
