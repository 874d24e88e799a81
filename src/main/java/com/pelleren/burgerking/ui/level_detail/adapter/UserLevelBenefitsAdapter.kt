/*
 * Shows a list of Benefits in a RecyclerView, one UserLevelBenefitsViewHolder per row inflated
 * from view_holder_user_level_benefits. Assigning a new benefits list redraws every row, each new
 * holder gets the adapter's click listener, and binding passes the item at the row's position to
 * its holder.
 */
package com.pelleren.burgerking.ui.level_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.Benefits
import com.pelleren.burgerking.ui.view_holder.UserLevelBenefitsViewHolder

import java.util.ArrayList

class UserLevelBenefitsAdapter : BaseRecyclerAdapter() {

    /**
     * Only assigning a whole new list calls notifyDataSetChanged; adding to or removing from the
     * current list in place leaves the shown rows stale.
     */
    var benefits: ArrayList<Benefits> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserLevelBenefitsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_user_level_benefits,
                        parent,
                        false
                )
        ).apply {
            // The listener is copied once, when the holder is created, so it must be set on the
            // adapter before rows are first laid out.
            onItemAdapterClickListener = this@UserLevelBenefitsAdapter.onItemAdapterClickListener
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        benefits?.get(position)?.let { item ->
            (holder as? UserLevelBenefitsViewHolder).also { viewHolder ->
                viewHolder?.onBind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return benefits?.size ?: 0
    }
}
