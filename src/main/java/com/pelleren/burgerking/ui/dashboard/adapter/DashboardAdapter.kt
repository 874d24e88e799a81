/*
 * Feeds a dashboard RecyclerView with one row per entry of dashboards. getItemViewType maps each
 * entry's type, size, menu and line1 strings to an integer code. onCreateViewHolder turns that
 * code into a layout and holder class, and onBindViewHolder hands data to the holder according to
 * its class. The other three lists never change the row count; they supply shared content to the
 * menu, header, event and app rows wherever those rows sit.
 */
package com.pelleren.burgerking.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.ui.view_holder.CampaignViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardBigViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardDeliveryMethodViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardMediumViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardMenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardRotateViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardSmallViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketListViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketMenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.MenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.RewardListViewHolder
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class DashboardAdapter : BaseRecyclerAdapter() {

    /**
     * Integer view-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * codes not handled there, such as viewProfile and viewEmpty, fall into its else branch and
     * get a MarketListViewHolder.
     */
    companion object{
        const val viewRotateSmall = 1
        const val viewRotateMedium = 2
        const val viewRotateBig = 3
        const val viewSmall = 4
        const val viewMedium = 5
        const val viewBig = 6
        const val viewMenu = 7
        const val viewList = 8
        const val viewProfile = 9
        const val viewTypeHeader = 10
        const val viewOrder = 11
        const val viewReward = 12
        const val viewEmpty = 13
        const val viewCampaignSmall = 14
        const val viewWelcomeBig = 15
        const val viewDeliveryMethod = 16

    }

    /**
     * Drives getItemCount, so each entry is one row. The setter refreshes the whole list, but it
     * only runs when a new list is assigned, not when this ArrayList is changed in place.
     */
    var dashboards: ArrayList<DashboardModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed whole to every menu row and header row; replacing it rebinds all rows even though the
     * row count depends only on dashboards.
     */
    var menus : ArrayList<MarketMenuModel> = ArrayList()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    /**
     * Shown in full by every viewOrder row, whatever its position.
     */
    var listEvent : ArrayList<MarketListModel> = ArrayList()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    /**
     * Shown in full by every viewReward row, whatever its position.
     */
    var listApp : ArrayList<MarketListModel> = ArrayList()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {

        // Checks run top to bottom and the first match wins, so the rotate checks beat the menu
        // checks, and an entry matching no specific case falls to the generic size checks. For
        // example, type campaign with size medium skips viewCampaignSmall and returns viewMedium,
        // and any size other than small or medium gives viewBig. An empty list or an out-of-range
        // position yields viewEmpty.
        return if(dashboards.size > 0 && position < dashboards.size){
            when {
                dashboards[position].type == "campaign_rotate" && dashboards[position].size=="small" -> {
                    viewRotateSmall
                }
                dashboards[position].type == "campaign_rotate" && dashboards[position].size=="medium" -> {
                    viewRotateMedium
                }
                dashboards[position].type == "campaign_rotate" && dashboards[position].size=="big" -> {
                    viewRotateBig
                }
                // Matched on menu, not type, so any non-rotate entry with this menu becomes
                // viewProfile before its type is looked at.
                dashboards[position].menu == "my_profile" -> {
                    viewProfile
                }
                dashboards[position].menu == "checkins" -> {
                    viewDeliveryMethod
                }
                dashboards[position].type == "cat_header" -> {
                    viewTypeHeader
                }
                dashboards[position].type == "cat" -> {
                    viewMenu
                }
                dashboards[position].type == "campaign" && dashboards[position].size == "small" -> {
                    viewCampaignSmall
                }
                // A campaign_list whose line1 is neither event nor app is not caught by either
                // check and falls through to the size checks.
                dashboards[position].type == "campaign_list" && dashboards[position].line1 == "event" -> {
                    viewOrder
                }
                dashboards[position].type == "campaign_list" && dashboards[position].line1 == "app" -> {
                    viewReward
                }
                dashboards[position].size == "small" -> {
                    viewSmall
                }
                dashboards[position].size == "medium" -> {
                    viewMedium
                }
                else -> viewBig
            }
        }else{
            viewEmpty
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates with attachToRoot false because RecyclerView attaches the row view
        // itself.
        val holder: BaseRecyclerHolderBinding<*> = when(viewType){
            viewRotateSmall, viewRotateMedium, viewRotateBig -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_rotate, parent, false)
                DashboardRotateViewHolder(view)
            }
            viewSmall -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_small, parent, false)
                DashboardSmallViewHolder(view)
            }
            viewMedium -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_medium, parent, false)
                DashboardMediumViewHolder(view)
            }
            viewBig -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_big, parent, false)
                DashboardBigViewHolder(view)
            }
            viewMenu -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_market_menu_list, parent, false)
                MarketMenuListViewHolder(view)
            }
            viewTypeHeader -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_menu_list, parent, false)
                DashboardMenuListViewHolder(view)
            }
            // viewOrder and viewReward share one layout but use different holder classes, and that
            // class decides which list onBindViewHolder passes.
            viewOrder -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_order_menu_list, parent, false)
                MenuListViewHolder(view)
            }
            viewReward -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_order_menu_list, parent, false)
                RewardListViewHolder(view)
            }
            viewCampaignSmall -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_menu_item, parent, false)
                CampaignViewHolder(view)
            }
            viewDeliveryMethod -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_dashboard_delivery_method, parent, false)
                DashboardDeliveryMethodViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_market_list, parent, false)
                MarketListViewHolder(view)
            }
        }

        // The adapter's listener is handed over once, when the holder is created, not again on
        // each bind.
        holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatch is by holder class, not by view type, so the three rotate codes share one
        // branch. Holder types not listed here, such as the delivery method and market list
        // holders, get no data from this method.
        when(holder){
            is DashboardSmallViewHolder -> {
                holder.onBind(dashboards[position])
            }
            is DashboardMediumViewHolder -> {
                holder.onBind(dashboards[position])
            }
            is DashboardBigViewHolder -> {
                holder.onBind(dashboards[position])
            }
            is DashboardRotateViewHolder -> {
                holder.onBind(dashboards[position])
            }
            is MarketMenuListViewHolder -> {
                // With an empty menus list the holder is not bound and keeps whatever it showed
                // before.
                if(menus.size > 0){
                    holder.onBind(menus)
                }
            }
            is MenuListViewHolder -> {
                // The event list is bound with the extra flag true, while the reward holder below
                // takes the app list alone.
                holder.onBind(listEvent, true)
            }
            is RewardListViewHolder -> {
                holder.onBind(listApp)
            }
            is DashboardMenuListViewHolder -> {
                holder.onBind(dashboards[position], menus)
            }
            is CampaignViewHolder ->{
                holder.onBind(dashboards[position], position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dashboards.size
    }
}
