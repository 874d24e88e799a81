/*
 * Feeds a RecyclerView with tax addresses, one TaxInvoiceViewHolder per AddressListModel, and
 * hands each bound holder the adapter's click listener so clicks reach whoever registered it.
 */
package com.pelleren.burgerking.ui.tax_invoice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.ui.view_holder.TaxInvoiceViewHolder
import com.pelleren.sdk.utils.sizeOf

class TaxInvoiceAdapter: BaseRecyclerAdapter() {

    /**
     * Only assigning a new list triggers a full redraw; changing the existing list in place sends
     * no notification.
     */
    var items = arrayListOf<AddressListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.sizeOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TaxInvoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_tax_invoice, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TaxInvoiceViewHolder) {
            holder.onBind(position, items[position])
            // Set on every bind, so a recycled holder always carries the adapter's current
            // listener.
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        }
    }
}
