/*
 * Shows a mixed reward list in a RecyclerView, where each RewardItemModel subtype gets its own row
 * layout and view holder. getItemViewType maps an item's runtime type to one of four codes,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder matches the holder
 * back to the item's type before binding it and handing it the adapter's
 * onItemAdapterClickListener. Assigning a new list redraws every row.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.CampaignRewardItem
import com.pelleren.burgerking.model.CategoriesRewardItem
import com.pelleren.burgerking.model.GuestLoginRewardItem
import com.pelleren.burgerking.model.ProfileRewardItem
import com.pelleren.burgerking.model.RewardItemModel
import com.pelleren.burgerking.ui.view_holder.MarketMenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketPrivilegeViewHolder
import com.pelleren.burgerking.ui.view_holder.RewardGuestViewHolder
import com.pelleren.burgerking.ui.view_holder.RewardProfileViewHolder

class RewardListAdapterV2 : BaseRecyclerAdapter() {
    var items: MutableList<RewardItemModel> = mutableListOf()
        set(value) {
            // Only assigning a whole new list triggers a refresh; adding to or removing from the
            // current list in place does not notify the RecyclerView.
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they
         * only need to differ from one another.
         */
        const val viewReward = 1
        const val viewCat = 2
        const val viewGuest = 3
        const val viewProfile = 4
    }

    override fun getItemViewType(position: Int): Int {
        val item: RewardItemModel = items[position]
        when (item) {
            is CategoriesRewardItem -> return viewCat
            is GuestLoginRewardItem -> return viewGuest
            is ProfileRewardItem -> return viewProfile
            else -> {}
        }
        // Any item not matched above, such as a CampaignRewardItem, falls back to viewReward.
        return viewReward
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            viewCat -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_market_menu_list, parent, false)
                return MarketMenuListViewHolder(view)
            }
            viewGuest -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_reward_guest, parent, false)
                return RewardGuestViewHolder(view)
            }
            viewProfile -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_reward_profile, parent, false)
                return RewardProfileViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_reward_list, parent, false)
                return MarketPrivilegeViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MarketMenuListViewHolder -> {
                // Binds only when the item's type matches the holder's; otherwise the row is left
                // unbound.
                if (item is CategoriesRewardItem) {
                    holder.onItemAdapterClickListener = onItemAdapterClickListener
                    holder.onBind(item.categories)
                }
            }
            is MarketPrivilegeViewHolder -> {
                if (item is CampaignRewardItem) {
                    holder.onItemAdapterClickListener = onItemAdapterClickListener
                    // The position is passed along with the campaign, so the holder knows the
                    // row's index in the list.
                    holder.onBind(item.campaign, position)
                }
            }
            is RewardGuestViewHolder -> {
                if (item is GuestLoginRewardItem) {
                    holder.onItemAdapterClickListener = onItemAdapterClickListener
                    holder.onBind(item)
                }
            }
            is RewardProfileViewHolder -> {
                if (item is ProfileRewardItem) {
                    holder.onItemAdapterClickListener = onItemAdapterClickListener
                    holder.onBind(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Reads the current list, so the count always follows whichever list was last assigned.
        return items.size
    }
}
