/*
 * Shows promotion items and passes each holder the shared cart total, master promotion and
 * condition flag along with its item. None of the four fields calls notify when it changes, so the
 * caller must refresh the list after setting them.
 */
package com.pelleren.burgerking.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.ui.view_holder.PromotionItemViewHolder

class PromotionAdapter : BaseRecyclerAdapter() {

    var promotions: ArrayList<PromotionItem>? = null
    var cartTotal = 0
    var masterPromotion: Promotion? = null
    var isConditionPass = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PromotionItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_promotion_item, parent, false)
        )
        // The listener is copied only when a holder is created, so replacing it later does not
        // reach holders that already exist.
        holder.onItemAdapterClickListener = onItemAdapterClickListener
        return holder
    }

    /**
     * A null list gives zero rows, and then `onBindViewHolder` is never called.
     */
    override fun getItemCount(): Int = promotions?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        promotions?.let {
            (holder as? PromotionItemViewHolder)?.onBind(
                it[position],
                position,
                cartTotal,
                masterPromotion,
                isConditionPass
            )
        }
    }
}
