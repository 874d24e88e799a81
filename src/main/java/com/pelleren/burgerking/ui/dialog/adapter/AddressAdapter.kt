/*
 * Shows zipcode records at one address level, province, district or sub-district, chosen by
 * `type`. Assigning `items` keeps one record per name at that level and then redraws the whole
 * list. `onCreateViewHolder` picks the holder class from `type`, though all three inflate the same
 * layout. `onBindViewHolder` gives whichever holder it receives the record and the inherited click
 * listener. Set `type` before `items`, because the setter reads `type` to build its keys.
 */
package com.pelleren.burgerking.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.AddressDistrictViewHolder
import com.pelleren.burgerking.ui.view_holder.AddressProvinceViewHolder
import com.pelleren.burgerking.ui.view_holder.AddressSubDistrictViewHolder
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.utils.value

/**
 * The names are only filtered when `items` is assigned, so changing `type` later leaves the
 * current rows as they are.
 */
class AddressAdapter(var type: Int = TYPE_DISTRICT) : BaseRecyclerAdapter() {

    var items: ArrayList<ZipcodeModel> = ArrayList()
        // Keeps only the first entry for each name at the current address level
        set(value) {
            val keys = HashSet<String>()
            val items2 = ArrayList<ZipcodeModel>()
            value.forEach { model ->
                val key = when (type) {
                    TYPE_PROVINCE -> model.provinceName.value()
                    TYPE_DISTRICT -> model.districtName.value()
                    else -> model.subDistrictName.value()
                }
                // `HashSet.add` returns false for a key already seen, so later records with that
                // key are skipped and input order is kept.
                if (keys.add(key)) {
                    items2.add(model)
                }
            }
            field = ArrayList(items2)
            notifyDataSetChanged()
        }

    companion object {
        val TYPE_DISTRICT = 1
        val TYPE_SUB_DISTRICT = 2
        val TYPE_PROVINCE = 3
    }

    /**
     * `viewType` is ignored, so every row in one adapter gets the holder class for the current
     * `type`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (type == TYPE_DISTRICT) {
            AddressDistrictViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_address_sub_and_district, parent, false)
            )
        } else if (type == TYPE_PROVINCE) {
            AddressProvinceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_address_sub_and_district, parent, false)
            )
        } else {
            AddressSubDistrictViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_address_sub_and_district, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each check uses `is`, so only the branch that matches the holder's class runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressDistrictViewHolder) {
            holder.onBind(position, items[position])
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }

        if (holder is AddressSubDistrictViewHolder) {
            holder.onBind(position, items[position])
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }

        if (holder is AddressProvinceViewHolder) {
            holder.onBind(position, items[position])
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }
    }
}
