/*
 * Shows each appetizer group as a row with a title, a collapsible nested list of add-ons and an
 * arrow that flips as that list is shown or hidden. Each bind builds a fresh AddOnAdapter whose
 * minus and plus clicks change an add-on's qty in place, refresh the nested list and then pass the
 * click up to this adapter's listener along with the whole group. The outer listener is handed to
 * each holder at creation and again at every bind.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderAppetizerItemBinding
import com.pelleren.burgerking.model.AddOnModel
import com.pelleren.burgerking.model.AppetizerModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.toggleShowHide

class AppetizerAdapter : BaseRecyclerAdapter() {
    /**
     * Replacing the list redraws every row; changing an element in place does not go through this
     * setter.
     */
    var items = listOf<AppetizerModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_appetizer_item, parent, false)
        return ViewHolder(view).apply {
            setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.onBind(items[position])
            // Set on every bind as well as at creation, so recycled holders pick up a listener
            // replaced after they were made.
            holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderAppetizerItemBinding>(itemView) {
        private var arrowInitialized = false

        fun onBind(itemAppetizer: AppetizerModel) {
            binding.apply {
                tvTitle.text = itemAppetizer.name

                // A maximum of exactly 1 gives checkboxes; any other value, such as 3 or 0, gives
                // quantity steppers.
                var viewType = AddOnAdapter.viewTypeCheckbox
                if (itemAppetizer.maximumItem != 1) {
                    viewType = AddOnAdapter.viewTypeQty
                }

                val adapter = AddOnAdapter(viewType).apply {
                    setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                        override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                            when (resId) {
                                R.id.img_minus -> {
                                    (item as? AddOnModel)?.let {
                                        // Minus only acts above 0, so qty never goes negative; at
                                        // 0 the click is dropped and nothing is forwarded.
                                        if (it.qty > 0) {
                                            it.qty--
                                            items = itemAppetizer.addOns
                                            // Forwards the group, not the add-on, with this
                                            // holder's current adapter position.
                                            this@ViewHolder.getOnItemAdapterClickListener()?.clickItem(
                                                view, R.id.img_minus, adapterPosition, itemAppetizer
                                            )
                                        }
                                    }
                                }
                                R.id.img_plus -> {
                                    (item as? AddOnModel)?.let {
                                        // Plus stops at 9: from 8 a click makes 9, and from 9 it
                                        // is ignored.
                                        if (it.qty < 9) {
                                            it.qty++
                                            items = itemAppetizer.addOns
                                            this@ViewHolder.getOnItemAdapterClickListener()?.clickItem(
                                                view, R.id.img_plus, adapterPosition, itemAppetizer
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    })
                }
                recyclerViewAppetizer.adapter = adapter
                adapter.items = itemAppetizer.addOns

                // Replaced on each bind, so only the latest listener flips the arrow and toggles
                // the list.
                icArrow.setOnClickListener {
                    icArrow.scaleY = -icArrow.scaleY
                    recyclerViewAppetizer.toggleShowHide()
                }

                // The scale is negated once per holder, so the arrow ends up opposite to the scale
                // the view had when first bound and stays in step with the list on later binds.
                if (!arrowInitialized) {
                    icArrow.scaleY = -icArrow.scaleY
                    arrowInitialized = true
                }
            }
        }
    }
}
