/*
 * Builds a mixed home-style list from HomeItemModel entries. getItemViewType turns each entry's
 * subtype into one of the companion constants, and onCreateViewHolder inflates a layout and holder
 * for that constant and attaches the base adapter's click listener. onBindViewHolder then passes
 * the holder the part of the entry it displays. The holder is chosen from the view type and
 * checked again against the entry's subtype before binding, so the two mappings must be changed
 * together.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.model.BannersHomeItem
import com.pelleren.burgerking.model.CampaignHomeItem
import com.pelleren.burgerking.model.CategoriesHomeItem
import com.pelleren.burgerking.model.DeliveryMethodHomeItem
import com.pelleren.burgerking.model.HomeItemModel
import com.pelleren.burgerking.model.SubCategoriesHomeItem
import com.pelleren.burgerking.ui.view_holder.DashboardDeliveryMethodViewHolder
import com.pelleren.burgerking.ui.view_holder.DashboardRotateViewHolder
import com.pelleren.burgerking.ui.view_holder.EmptyItemViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketMenuItemViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketMenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.SubMenuListViewHolder

class MenuListAdapter: BaseRecyclerAdapter() {

    /**
     * Replacing the list redraws all rows, but changes made inside the current list need the
     * caller to notify the adapter.
     */
    var items:List<HomeItemModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it compiles only while every HomeItemModel subtype is listed,
        // and a new subtype forces a branch here. Example: items [Banners, Categories, Campaign]
        // give view types 6, 2 and 1.
        return when (items[position]) {
            is BannersHomeItem -> viewBanners
            is CampaignHomeItem -> viewCampaign
            is CategoriesHomeItem -> viewCategory
            is DeliveryMethodHomeItem -> viewDeliveryMethod
            is SubCategoriesHomeItem -> viewSubCategory
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: BaseRecyclerHolderBinding<*> = when (viewType) {
            // Sub-category and category rows share one layout but use different holders.
            viewSubCategory -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu_list, parent, false)
                SubMenuListViewHolder(view)
            }
            viewCategory -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu_list, parent, false)
                MarketMenuListViewHolder(view)
            }
            viewDeliveryMethod -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_dashboard_delivery_method, parent, false)
                DashboardDeliveryMethodViewHolder(view)
            }
            viewBanners -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_dashboard_rotate, parent, false)
                DashboardRotateViewHolder(view)
            }
            viewEmpty -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_empty_item, parent, false)
                EmptyItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_menu_item, parent, false)
                MarketMenuItemViewHolder(view)
            }
        }
        view.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        return view as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model =  items[position]
        // Each branch binds only when the entry at this position has the subtype that holder
        // expects, and a mismatch leaves the holder unbound.
        when (holder) {
            is DashboardRotateViewHolder -> if (model is BannersHomeItem) holder.onBind(model.dashboardModel)
            is MarketMenuListViewHolder -> if (model is CategoriesHomeItem) holder.onBind(model.categories)
            is SubMenuListViewHolder -> if (model is SubCategoriesHomeItem) holder.onBind(model.subCategories)
            is MarketMenuItemViewHolder -> if (model is CampaignHomeItem) holder.onBind(model.campaign, position)
            is DashboardDeliveryMethodViewHolder -> if (model is DeliveryMethodHomeItem) holder.onBind(model.deliveryMethod)
            is EmptyItemViewHolder -> holder.onBind(8f)
        }
    }


    override fun getItemCount(): Int {
        return items.count()
    }

    companion object {
        const val viewCampaign = 1
        const val viewCategory = 2
        const val viewSubCategory = 3
        const val viewDeliveryMethod = 4
        const val viewEmpty = 5
        const val viewBanners = 6
    }

}
