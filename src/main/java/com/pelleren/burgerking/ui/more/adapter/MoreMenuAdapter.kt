/*
 * Turns a list of MoreMenuModel entries into rows of three kinds, picked by each entry's title
 * string resource: the biometric title gets a toggle row, the language title a language row, and
 * every other title an arrow row. getItemViewType chooses the kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder gives the holder its entry and the adapter's shared
 * click listener.
 */
package com.pelleren.burgerking.ui.more.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.MoreMenuModel
import com.pelleren.burgerking.ui.view_holder.MoreMenuItemViewHolder
import com.pelleren.burgerking.ui.view_holder.MoreMenuLanguageItemViewHolder
import com.pelleren.burgerking.ui.view_holder.MoreMenuToggleItemViewHolder

class MoreMenuAdapter: BaseRecyclerAdapter() {

    /**
     * Each assignment triggers a full rebind through notifyDataSetChanged, with no item-level
     * diffing.
     */
    var menus: List<MoreMenuModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemViewType(position: Int): Int {
        // Positions past the end, or any position while the list is empty, fall back to viewArrow
        // instead of throwing.
        if (menus.isNotEmpty() && position < menus.size) {
            val item = menus[position]
            return when (item.title) {
                R.string.drawer_biometric -> viewToggle
                R.string.drawer_language -> viewLanguage
                else -> viewArrow
            }
        }
        return viewArrow
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown type codes also inflate the arrow layout, so every code yields a holder.
        return when (viewType) {
            viewArrow -> MoreMenuItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_more_menu_item, parent, false)
            )
            viewToggle -> MoreMenuToggleItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_more_menu_item_toggle, parent, false)
            )
            viewLanguage -> MoreMenuLanguageItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_more_menu_item_language, parent, false)
            )
            else -> MoreMenuItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_more_menu_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MoreMenuItemViewHolder?)?.apply {
            onBind(menus[position])
            setOnItemAdapterClickListener(this@MoreMenuAdapter.onItemAdapterClickListener)
        }
        (holder as? MoreMenuToggleItemViewHolder?)?.apply {
            onBind(menus[position])
            setOnItemAdapterClickListener(this@MoreMenuAdapter.onItemAdapterClickListener)
        }
        (holder as? MoreMenuLanguageItemViewHolder?)?.apply {
            onBind(menus[position])
            setOnItemAdapterClickListener(this@MoreMenuAdapter.onItemAdapterClickListener)
        }
    }

    override fun getItemCount(): Int = menus.size

    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct.
     */
    companion object {
        const val viewArrow:Int = 0
        const val viewToggle:Int = 1
        const val viewLanguage:Int = 2
    }
}
