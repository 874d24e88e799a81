/*
 * Binds a dashboard section header and its "see all" link. onBind picks the header text by
 * language, then sets up the link from the item's config. For "menu" it shows the all-menu text
 * and posts a ChangeMenuTabEvent. For "campaign_burgerking_rewards" it shows the all-rewards text
 * and sends a ChangeTabRewardsEvent. For "recommend" and any other config it hides the link and
 * its icon.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardMenuListBinding
import com.pelleren.burgerking.model.ChangeMenuTabEvent
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.MenuCategory
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.pref.tier
import com.pelleren.burgerking.ui.market_list.adapter.MarketMenuAdapter
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value

class DashboardMenuListViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderDashboardMenuListBinding>(
        itemView
    ) {

    var layoutManager: LinearLayoutManager? = null

    val adapter = MarketMenuAdapter()

    /**
     * This category is the menu tab opened by the "menu" link. A tourist tier switches it to the
     * tourist variant, and nothing in this holder switches it back on later binds.
     */
    private var defaultMenuCat = MenuCategory.CAT_LIMITED_TIME

    fun onBind(item: DashboardModel, menus: ArrayList<MarketMenuModel>) {
        val tier = tier

        if (tier.value() == "tourist") {
            defaultMenuCat = MenuCategory.CAT_LIMITED_TIME_TOURIST
        }

        getBinding()?.run {
            tvHeaderMenu.text = if (getContext().isThai()) {
                item.getcat_header_th()
            } else {
                item.getcat_header_en()
            }

            tvHeaderMenu.fontBind(getContext().isThai(), 2)

            if (item.getConfig() == "menu") {
                tvMenuNav.text = getString(R.string.dashboard_all_menu)
                imgNav.visibility = View.VISIBLE
                tvMenuNav.visibility = View.VISIBLE

                // The lambda reads defaultMenuCat when the link is clicked, not when it is bound,
                // so it uses whatever value the field holds at click time.
                tvMenuNav.setOnClickListener {
                    AppSubscription.getInstance()
                        .updateMonitorView(ChangeMenuTabEvent(defaultMenuCat))
                }
            } else if(item.getConfig() == "recommend"){
                // The text is set here even though both the text and the icon are hidden right
                // after, so the label is never visible for "recommend".
                tvMenuNav.text = getString(R.string.dashboard_all_rewards)
                imgNav.hide()
                tvMenuNav.hide()
            } else if(item.getConfig() == "campaign_burgerking_rewards"){
                tvMenuNav.text = getString(R.string.dashboard_all_rewards)
                imgNav.visibility = View.VISIBLE
                tvMenuNav.visibility = View.VISIBLE
                tvMenuNav.setOnClickListener {
                    AppSubscriptionUpdate(ChangeTabRewardsEvent())
                }
            }else {
                imgNav.hide()
                tvMenuNav.hide()
            }
        }
    }
}
