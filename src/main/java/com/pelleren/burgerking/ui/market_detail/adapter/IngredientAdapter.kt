/*
 * Lists ingredient remarks as selectable rows, each showing its English or local name and a
 * checkbox that mirrors the remark's selected flag, and reports row taps to the adapter's
 * listener.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderIngredientBinding
import com.pelleren.burgerking.model.Remark
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.isEnglish

class IngredientAdapter : BaseRecyclerAdapter() {
    var item = listOf<Remark>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_ingredient, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The listener is set after onBind, but the tap handler reads it only at tap time, so
            // this is the one used.
            holder.onBind(position, item[position])

            holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun getItemCount(): Int = item.size

    class ViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderIngredientBinding>(itemView) {
        fun onBind(position: Int, item: Remark) {
            // All view updates, the click handler included, run inside the block given to
            // DelayUtils.handler rather than directly in onBind.
            DelayUtils.handler({
                binding.apply {
                    // nameEn is shown when the context reports English, name otherwise.
                    tvIngredient.text = if (context.isEnglish()) item.nameEn else item.name

                    tvIngredient.isSelected = item.selected

                    icCheckbox.isSelected = item.selected

                    root.setOnClickListener {
                        // Reports R.id.img with the position given at bind time, not the holder's
                        // current adapter position.
                        getOnItemAdapterClickListener()?.clickItem(it, R.id.img, position, item)
                    }
                }
            })
        }
    }
}
