/*
 * Lists PurchaseModel entries, each row a HistoryPurchaseViewHolder inflated from
 * view_holder_history_purchase. The base adapter's item click listener is handed to every bound
 * row.
 */
package com.pelleren.burgerking.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.HistoryPurchaseViewHolder
import com.pelleren.sdk.action.model.purchase.PurchaseModel

internal class HistoryAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list replaces the data and redraws all rows; changing the existing list in
     * place does not notify the RecyclerView.
     */
    var histories: ArrayList<PurchaseModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            HistoryPurchaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_history_purchase, parent, false)
            )
        } else {
            HistoryPurchaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_history_purchase, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryPurchaseViewHolder) {
            // The second argument is true only for the final row, e.g. position 4 of 5 items; the
            // listener is set on every bind because holders are reused.
            holder.onBind(histories[position], position == histories.size - 1)
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
        }
    }

    override fun getItemCount(): Int {
        return histories.size
    }
}
