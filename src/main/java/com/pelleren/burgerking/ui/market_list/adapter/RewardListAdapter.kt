/*
 * Renders a flat list in which every row uses one holder kind, fixed by the constructor's type,
 * with rows drawn from items and, for category headers, from menu. onCreateViewHolder picks the
 * holder and layout for that kind, and onBindViewHolder passes in the row's model and, for most
 * kinds, its position. getItemCount caps the list at four rows when isDashboard is set. Each of
 * the three setters refreshes the whole list.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.ui.view_holder.DashboardRewardsItemViewHolder
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderListViewHolder
import com.pelleren.burgerking.ui.view_holder.LoadingViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketCateMenuViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketListViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketMenuItemViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketPrivilegeViewHolder
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class RewardListAdapter(var type : Int) : BaseRecyclerAdapter()  {
    /**
     * Row kind codes passed in as type; codes 2 to 5 have no holder of their own and fall through
     * to the loading row.
     */
    companion object{
        val viewTypeItem = 1
        val viewTypeItemNews = 2
        val viewTypeItemPromotion = 3
        val viewTypeItemSurvey = 4
        val viewTypeItemRedemption = 5
        val viewTypeItemPrivilege = 6
        val viewTypeCateMenu = 7
        val viewTypeMenuItem = 8
        val viewTypeDashboardItemPrivilege = 9
        val viewTypeFavoriteOrder = 10
    }
    var items : ArrayList<MarketListModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Only category header rows read menu, and their row count still comes from items.
     */
    var menu : ArrayList<MarketMenuModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Switches on the four-row cap in getItemCount, and refreshes the list because the count may
     * change.
     */
    var isDashboard : Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Kinds are never mixed: every position reports the constructor's type.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BaseRecyclerHolderBinding<*>
        when (viewType) {
            viewTypeItem -> binding = MarketListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_list, parent, false))
            viewTypeItemPrivilege -> binding =MarketPrivilegeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_reward_list, parent, false))
            viewTypeDashboardItemPrivilege -> binding = DashboardRewardsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_dashboard_reward_list, parent, false))
            viewTypeCateMenu -> binding = MarketCateMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_cate_header_list, parent, false))
            viewTypeMenuItem -> binding =  MarketMenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_menu_item, parent, false))
            viewTypeFavoriteOrder -> binding = FavoriteOrderListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_favorite_order_list,parent,false))
            else -> binding =  LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_loading, parent, false))
        }
        binding.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        return binding
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Most holders receive both the model and its position, while the plain market row gets
        // only the model.
        when(holder){
            is MarketListViewHolder -> {
                val model = items[position] as MarketListModel
                holder.onBind(model)
            }
            is MarketMenuItemViewHolder -> {
                val model = items[position] as MarketListModel
                holder.onBind(model, position)
            }
            is MarketPrivilegeViewHolder -> {
                val model = items[position] as MarketListModel
                holder.onBind(model, position)
            }
            is DashboardRewardsItemViewHolder -> {
                val model = items[position] as MarketListModel
                holder.onBind(model, position)
            }
            is MarketCateMenuViewHolder -> {
                // The row count comes from items, not menu, so this check stops category rows from
                // reading past the end of menu. Those extra rows stay unbound and can show a
                // recycled holder's old content.
                if(position < menu.size){
                    val model = menu[position] as MarketMenuModel?
                    if(model != null)
                        holder.onBind(model)
                }
            }
            is FavoriteOrderListViewHolder -> {
                val model = items[position] as MarketListModel
                holder.onBind(model, position)
            }
            is LoadingViewHolder -> holder.onBind()
        }
    }
    /**
     * Example: with isDashboard set, seven items show four rows and three items show three;
     * without it, every item gets a row.
     */
    override fun getItemCount(): Int {
        return if(isDashboard)
            if(items.size >= 4)
                4
            else
                items.size
        else
            items.size
    }
}
