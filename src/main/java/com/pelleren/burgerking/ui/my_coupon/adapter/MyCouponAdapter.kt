/*
 * Shows purchase records as coupon rows in a RecyclerView. Each bind passes the holder its record,
 * whether it is the last row and the current type, and hands on the adapter's click listener.
 * Assigning a new list refreshes the view, but changing the existing list in place does not.
 */
package com.pelleren.burgerking.ui.my_coupon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.my_coupon.fragment.MyCouponFragment
import com.pelleren.burgerking.ui.view_holder.MyCouponViewHolder
import com.pelleren.sdk.action.model.purchase.PurchaseModel

class MyCouponAdapter : BaseRecyclerAdapter() {

    /**
     * Passed unchanged to every holder, so each row is drawn in the same mode.
     */
    var type: String = MyCouponFragment.UNUSED_COUPON
    /**
     * The setter runs only when the whole list is reassigned. clear() or addAll() on the current
     * list skip it, so a caller that does that must call notifyDataSetChanged itself.
     */
    var coupon  = ArrayList<PurchaseModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_my_coupon,parent,false)
        return MyCouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyCouponViewHolder)?.apply {
            // The flag is true only for the final row; with 3 coupons, position 2 gets true and
            // positions 0 and 1 get false.
            onBind(coupon[position], position == (coupon.size - 1), type)
            // Set on every bind, so a recycled holder always gets the adapter's current listener.
            setOnItemAdapterClickListener(this@MyCouponAdapter.onItemAdapterClickListener)
        }
    }

    override fun getItemCount(): Int = coupon.size


}
