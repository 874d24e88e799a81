/*
 * Shows one ordered item with its quantity, its name in the current language and its total, plus a
 * vertical sub-list built from the JSON stored in the order's remark. Gson parses the remark into
 * RefinedExtraModel. Its others, addOns and appetizers are then flattened into ItemDetailModel
 * rows, where group headers are flagged true and line items false. Thai or English text is picked
 * for each row with isThai. The rows are rebuilt on every bind and handed to the holder's single
 * sub-item adapter.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderDetailListBinding
import com.pelleren.burgerking.model.ItemDetailModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.RefinedExtraModel
import com.pelleren.burgerking.ui.favorite.adapter.OrderDetailSubItemAdapter
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FavoriteOrderDetailViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderOrderDetailListBinding>(itemView) {
    /**
     * Holds the last bound model; onBind sets it from data first, so the let block runs for every
     * bind.
     */
    private var item: OrderDetailModel? = null
    var isFavorite: Boolean = false
    var adapter = OrderDetailSubItemAdapter()
    var layoutManager: GridLayoutManager? = null

    fun onBind(data: OrderDetailModel) {
        this.item = data
        val vb = binding
        item?.let { vr ->
            val listItem = arrayListOf<ItemDetailModel>()
            // Gson returns null for a null or empty remark, which skips all sub-rows; a malformed
            // remark throws JsonSyntaxException.
            val json = Gson().fromJson<RefinedExtraModel>(data.remark, object : TypeToken<RefinedExtraModel>() {}.type)
            json?.let { it ->
                if (it.others.sizeOf() > 0)
                    it.others?.forEach { other ->
                        listItem.add(
                            ItemDetailModel(
                                "${other.quantity} x ${if (getContext().isThai()) other.name else other.name_en} (+${other.priceperunit} ${getString(
                                    R.string.menu_detail_baht
                                )})", false
                            )
                        )
                    }
                if (it.addOns.sizeOf() > 0)
                    it.addOns?.forEach { ons ->
                        if (ons.items.sizeOf() > 0) {
                            listItem.add(ItemDetailModel("${if (getContext().isThai()) ons.header else ons.headerEn}", true))
                            ons.items?.forEach { on ->
                                listItem.add(
                                    ItemDetailModel(
                                        "${on.quantity} x ${if (getContext().isThai()) on.name else on.nameEn} (+${on.priceperunit} ${getString(
                                            R.string.menu_detail_baht
                                        )})", false
                                    )
                                )
                            }
                        }
                    }
                if (it.appetizers.sizeOf() > 0)
                    // Appetizer groups use the same header-then-items layout as add-ons.
                    it.appetizers?.forEach { ons ->
                        if (ons.items.sizeOf() > 0) {
                            listItem.add(ItemDetailModel("${if (getContext().isThai()) ons.header else ons.headerEn}", true))
                            ons.items?.forEach { on ->
                                listItem.add(
                                    ItemDetailModel(
                                        "${on.quantity} x ${if (getContext().isThai()) on.name else on.nameEn} (+${on.priceperunit} ${getString(
                                            R.string.menu_detail_baht
                                        )})", false
                                    )
                                )
                            }
                        }
                    }
            }

            // A quantity of 3 shows "3x"; zero or below shows blank.
            vb.tvQuantity.text = if (vr.quantity > 0) "${vr.quantity.value()}x" else ""
            vb.tvItem.text = if (getContext().isThai()) vr.name else vr.nameEN
            vb.tvPrice.text = "${vr.totalAmount.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
            // The sub-list gets a new vertical LinearLayoutManager on each bind, and nested
            // scrolling is turned off so it stays out of nested scrolling with the parent list.
            vb.recyclerView.layoutManager = LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false)
            vb.recyclerView.adapter = adapter
            vb.recyclerView.isNestedScrollingEnabled = false
            // The sub-adapter gets the freshly built rows and the holder's listener, so clicks on
            // sub-rows reach the same handler.
            adapter.item = listItem
            adapter.setOnItemAdapterClickListener(this.onItemAdapterClickListener)
        }
    }
}
