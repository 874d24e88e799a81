/*
 * Lists CreditCard items, each inflated from view_holder_credit_card into a CreditCardViewHolder.
 * Assigning items replaces the list and redraws every row. Each bound holder is handed the base
 * adapter's onItemAdapterClickListener, so row clicks reach whatever listener was set on the
 * adapter.
 */
package com.pelleren.burgerking.ui.credit_card.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.CreditCard
import com.pelleren.burgerking.ui.view_holder.CreditCardViewHolder

class CreditCardAdapter : BaseRecyclerAdapter() {
    var items = arrayListOf<CreditCard>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_credit_card, parent, false)
        return CreditCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CreditCardViewHolder)?.let {
            val item = items[position]
            it.onBind(position, item)
            // The listener is set again on every bind, so a listener assigned later reaches rows
            // as they are rebound.
            it.setOnItemAdapterClickListener(onItemAdapterClickListener)
        }
    }

    override fun getItemCount(): Int = items.size
}
