/*
 * Shows a list of Remark entries, using one fixed layout for every row and binding from the
 * nullable items list.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.Remark
import com.pelleren.burgerking.ui.view_holder.MenuListSubCampaignViewHolder

class MenuListSubCampaignAdapter: BaseRecyclerAdapter() {

    /**
     * Assigning this does not notify the adapter, so the caller must call a notify method after
     * setting or changing it.
     */
    var items:ArrayList<Remark>?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_menu_list_sub_campaign, parent, false)
        return MenuListSubCampaignViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuListSubCampaignViewHolder -> items?.let {
                holder.onBind(it[position])
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no row is created or bound.
        return items?.size ?: 0
    }

}
