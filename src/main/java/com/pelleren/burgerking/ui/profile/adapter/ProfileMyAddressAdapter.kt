/*
 * Lists the user's saved addresses. Each row is drawn by ProfileMyAddressViewHolder from its
 * AddressListModel, its position and the adapter's current state. Setting items refreshes every
 * row, and each holder also receives the click listener held by BaseRecyclerAdapter.
 */
package com.pelleren.burgerking.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.view_holder.ProfileMyAddressViewHolder
import com.pelleren.sdk.utils.sizeOf
import java.util.ArrayList

class ProfileMyAddressAdapter : BaseRecyclerAdapter() {

    var items = ArrayList<AddressListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed to each row only when it is bound. No notify call follows a change here, so a new
     * value shows only on rows bound afterwards.
     */
    var state = AddressState.ADD_EDIT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_my_addr, parent, false
        )
        return ProfileMyAddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileMyAddressViewHolder) {
            val model = items[position]
            holder.onBind(model, position, state)
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        } 
    }

    override fun getItemCount(): Int {
        return items.sizeOf()
    }

}
