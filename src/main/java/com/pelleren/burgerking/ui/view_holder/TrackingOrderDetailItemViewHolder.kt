/*
 * Renders one ordered product with its quantity, its unit price and a nested list of the extras
 * chosen for it. Gson parses the remark string as a RefinedExtraModel, and the result is flattened
 * into ItemDetailModel rows. The "others" entries come first as plain rows. Each add-on group and
 * then each appetizer group adds a header row followed by its items. Names come from the Thai or
 * English field according to isThai, and the flat list becomes TrackingOrderAdapter's item list.
 */
package com.pelleren.burgerking.ui.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailItemBinding
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.RefinedExtraModel
import com.pelleren.burgerking.ui.review.adapter.TrackingOrderAdapter
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.sizeOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TrackingOrderDetailItemViewHolder(itemView: View): BaseRecyclerHolderBinding<ViewHolderTrackingOrderDetailItemBinding>(itemView){

    var adapter = TrackingOrderAdapter()

    @SuppressLint("SetTextI18n")
    fun onBind(data: OrderDetailModel){
        val nameList = ArrayList<ItemDetailModel>()
            // Gson returns null for a null or empty remark, and then no extra rows are built.
            // Malformed JSON makes fromJson throw.
            val remarkData: RefinedExtraModel? = Gson().fromJson(data.remark, object: TypeToken<RefinedExtraModel>(){}.type)
        if (remarkData != null) {
            if(remarkData.others.sizeOf() > 0){
                remarkData.others?.forEach {
                    // The false flag marks a plain row. For quantity 2, name "Cheese" and price 10
                    // the text is "2 x Cheese (+10 " followed by the baht string and ")".
                    nameList.add(ItemDetailModel("${it.quantity} x ${if(context.isThai()) it.name else it.name_en} (+${it.priceperunit} ${getString(R.string.menu_detail_baht)})",false))
                }
            }

            if(remarkData.addOns.sizeOf() > 0){
                remarkData.addOns?.forEach {

                    // Groups without items add no header, so empty groups do not appear at all.
                    if(it.items.sizeOf() > 0){
                        // The true flag marks this row as a group header.
                        nameList.add(ItemDetailModel("${if(context.isThai()) it.header else it.headerEn}", true))
                        it.items?.forEach { t->

                            nameList.add(ItemDetailModel("${t.quantity} x ${if(context.isThai()) t.name else t.nameEn} (+${t.priceperunit} ${getString(R.string.menu_detail_baht)})", false))

                        }
                    }

                }
            }


            // Appetizer groups use the same header-then-items layout as add-ons and are appended
            // after them.
            if(remarkData.appetizers.sizeOf() > 0) {
                remarkData.appetizers?.forEach {
                    if(it.items.sizeOf() > 0) {
                        nameList.add(ItemDetailModel("${if(context.isThai()) it.header else it.headerEn}", true))
                        it.items?.forEach { t ->
                            nameList.add(ItemDetailModel("${t.quantity} x ${if(context.isThai()) t.name else t.nameEn} (+${t.priceperunit} ${getString(R.string.menu_detail_baht)})", false))

                        }
                    }
                }
            }
        }

        binding.tvItem.text = if(context.isThai()){data.name} else{data.nameEN}
        binding.tvQty.text =  "${data.quantity} x"
        // Shows the formatted unit price, not quantity times price.
        binding.tvPrice.text = "${data.pricePerUnit.formatCurrency()} ${itemView.context.getString(R.string.tracking_txt_baht)}"
        // The layout manager and adapter are set again on every bind. Nested scrolling is off so
        // the inner list does not scroll on its own inside the outer list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
        // Assigned last, after the adapter is attached to the RecyclerView.
        adapter.item = nameList

    }
}
