/*
 * Each bind builds two new adapters and joins them in a ConcatAdapter, so ingredients come before
 * add-ons in one list. Each adapter's click listener changes the tapped model in place, sets the
 * adapter's list again to redraw it, and then hands the whole slot model to the outer listener.
 * Nothing is kept between binds.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderAddOnMultipleListBinding
import com.pelleren.burgerking.model.AddOnModel
import com.pelleren.burgerking.model.MultipleAddOnModel
import com.pelleren.burgerking.model.Remark
import com.pelleren.burgerking.ui.market_detail.adapter.AddOnAdapter
import com.pelleren.burgerking.ui.market_detail.adapter.IngredientAdapter
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * One page of the add-on pager: the slot's ingredients, which a tap keeps or removes, then its
 * add-ons with quantity steppers (0 to 9). Changes are made on the slot's own models; the listener
 * then gets the whole MultipleAddOnModel, so the screen can total every slot.
 */
class AddOnMultipleListViewHolder(
    itemView: View,
    private val listener: OnItemAdapterClickListener? = null
) : BaseRecyclerHolderBinding<ViewHolderAddOnMultipleListBinding>(itemView) {

    fun onBind(model: MultipleAddOnModel) {
        val ingredientAdapter = IngredientAdapter()
        val addOnAdapter = AddOnAdapter()
        ingredientAdapter.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                (item as? Remark)?.let {
                    // The ingredient is toggled, and the outer listener always gets R.id.img,
                    // whatever resId the tap brought.
                    it.selected = !it.selected
                    ingredientAdapter.item = model.ingredients
                    listener?.clickItem(view, R.id.img, position, model)
                }
            }
        }
        addOnAdapter.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                val addOn = item as? AddOnModel ?: return
                // Steps are clamped to 0–9: a plus at 9, a minus at 0 or any other resId returns
                // with no redraw and no forwarding.
                when {
                    resId == R.id.img_plus && addOn.qty < 9 -> addOn.qty++
                    resId == R.id.img_minus && addOn.qty > 0 -> addOn.qty--
                    else -> return
                }
                // Setting the same list again is how the adapter is redrawn with the new quantity.
                addOnAdapter.items = model.addOns
                listener?.clickItem(view, resId, position, model)
            }
        }
        ingredientAdapter.item = model.ingredients
        addOnAdapter.items = model.addOns
        // A fresh layout manager and adapter are set on every bind.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConcatAdapter(ingredientAdapter, addOnAdapter)
    }
}
