/*
 * Lists market menu entries where one adapter-wide type, not a per-position view type, picks the
 * layout and holder for every row. onCreateViewHolder builds the holder for the current type and
 * attaches the base adapter's click listener once, when the holder is created. onBindViewHolder
 * passes each model and its position to whichever of the three holder classes was built.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.ui.view_holder.MarketMenuViewHolder
import com.pelleren.burgerking.ui.view_holder.RewardCategoryItemViewHolder
import com.pelleren.burgerking.ui.view_holder.SubCategoryItemViewHolder
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class MarketMenuAdapter: BaseRecyclerAdapter() {

    var items:List<MarketMenuModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Set this before the RecyclerView creates holders, because getItemViewType is not overridden
     * and holders keep the layout of the type that was in force when they were created.
     */
    var type:Int= TYPE_MENU

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: BaseRecyclerHolderBinding<*> = when (type) {
            TYPE_MENU -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu_item, parent, false)
                MarketMenuViewHolder(view)
            }
            TYPE_REWARD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_reward_category_item, parent, false)
                RewardCategoryItemViewHolder(view)
            }
            TYPE_SUB_MENU -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_sub_menu_category_item, parent, false)
                SubCategoryItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu, parent, false)
                MarketMenuViewHolder(view)
            }
        }
        view.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        // The cast throws ClassCastException if a holder built above is not also a
        // RecyclerView.ViewHolder.
        return view as RecyclerView.ViewHolder
    }

    /**
     * Each when checks one holder class, and the holder gets the model at this position together
     * with the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MarketMenuViewHolder -> holder.onBind(items[position], position)
        }
        when (holder) {
            is RewardCategoryItemViewHolder -> holder.onBind(items[position], position)
        }
        when (holder) {
            is SubCategoryItemViewHolder -> holder.onBind(items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    companion object {
        const val TYPE_MENU = 1
        const val TYPE_REWARD = 2
        const val TYPE_SUB_MENU = 3
    }

}
