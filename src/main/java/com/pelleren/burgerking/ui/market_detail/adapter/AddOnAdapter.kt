/*
 * Lists add-on choices in a RecyclerView, either as a quantity row with plus and minus buttons or
 * as a checkbox row. Every row takes its view type from addOnType, so one adapter instance renders
 * a single style. Holders fill their views inside DelayUtils.handler and forward taps to the
 * shared onItemAdapterClickListener with R.id.img_plus or R.id.img_minus as the action. Quantity
 * changes are left to that listener, and new data appears when items is reassigned.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderChooseAddOnCheckboxItemBinding
import com.pelleren.burgerking.databinding.ViewHolderChooseAddOnItemBinding
import com.pelleren.burgerking.model.AddOnModel
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.quantity

class AddOnAdapter(type: Int = 0): BaseRecyclerAdapter() {

    companion object {
        /**
         * Values for addOnType: 0 picks the quantity row and 1 the checkbox row.
         */
        val viewTypeQty = 0
        val viewTypeCheckbox = 1
    }

    var items: List<AddOnModel> = listOf()
        set(value) {
            // Every assignment redraws all rows through notifyDataSetChanged, because no per-item
            // diff is made.
            field = value
            notifyDataSetChanged()
        }
    var addOnType: Int = type
    /**
     * Position is ignored, so all rows share whatever type addOnType currently holds.
     */
    override fun getItemViewType(position: Int): Int = addOnType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than viewTypeCheckbox, such as 0 or 5, falls back to the quantity
        // layout.
        return if (viewType == viewTypeCheckbox) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_choose_add_on_checkbox_item, parent, false
            )
            ViewHolderCheckbox(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_choose_add_on_item, parent, false
            )
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.onBind(items[position])
            // The listener is assigned after onBind, but the click lambdas read the holder's
            // property only when tapped, so they still see it.
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }
        else if (holder is ViewHolderCheckbox) {
            holder.onBind(items[position])
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderChooseAddOnItemBinding>(
        itemView
    ) {
        fun onBind(item: AddOnModel) {
            DelayUtils.handler({
                binding.tvQty.text = item.qty.quantity()
                binding.tvName.text = item.name
                binding.tvPrice.text = "+${item.price.quantity()}THB"

                // At zero or below, the minus icon and count are greyed out. The minus tap is
                // still forwarded, so the listener decides whether a decrement applies.
                if (item.qty <= 0) {
                    binding.imgMinus.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_minus_disabled)
                    )
                    binding.tvQty.setTextColor(
                        ContextCompat.getColor(context, R.color.color_brown_scale_three)
                    )
                } else {
                    binding.imgMinus.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_minus)
                    )
                    binding.tvQty.setTextColor(
                        ContextCompat.getColor(context, R.color.colorBbqBrown)
                    )
                }

                binding.imgPlus.apply {
                    setOnClickListener {
                        onItemAdapterClickListener?.clickItem(
                            this, R.id.img_plus, adapterPosition, item
                        )
                    }
                    // Plus is hidden from 9 upward; for example, qty 8 still shows it and qty 9
                    // hides it. INVISIBLE keeps its space, so the row layout does not shift.
                    visibility = if (item.qty >= 9) View.INVISIBLE else View.VISIBLE
                }
                binding.imgMinus.setOnClickListener {
                    onItemAdapterClickListener?.clickItem(
                        it, R.id.img_minus, adapterPosition, item
                    )
                }

            })
        }
    }

    class ViewHolderCheckbox(itemView: View) : BaseRecyclerHolderBinding<ViewHolderChooseAddOnCheckboxItemBinding>(
        itemView
    ) {
        fun onBind(item: AddOnModel) {
            DelayUtils.handler({
                // Checked only when qty is exactly 1; any other value, such as 0 or 2, shows
                // unchecked.
                binding.icCheckbox.isSelected = item.qty == 1
                binding.tvName.text = item.name
                binding.tvPrice.text = "+${item.price.quantity()}THB"

                binding.icCheckbox.setOnClickListener {
                    onItemAdapterClickListener?.clickItem(
                        it, if (binding.icCheckbox.isSelected) {
                            R.id.img_minus
                        } else {
                            R.id.img_plus
                        }, adapterPosition, item
                    )
                }

            })
        }
    }

}
