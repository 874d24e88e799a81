/*
 * Renders each MenuSideCampaignModel as a row with its name, and marks both the name and the radio
 * icon as selected from the model's isSelected flag. Rows never change selection themselves. A tap
 * is passed to the listener, which updates the flags and then reassigns items to redraw.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOtherItemBinding
import com.pelleren.burgerking.model.MenuSideCampaignModel

class OtherMenuAdapter : BaseRecyclerAdapter() {

    var items: List<MenuSideCampaignModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_other_item, parent, false)
        val holder = ViewHolder(view)
        // The listener is captured when the holder is created, so a listener assigned to the
        // adapter later reaches only holders created afterwards.
        holder.onItemAdapterClickListener = onItemAdapterClickListener
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.onBind(items[position])
        }
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(itemView: View) :
        BaseRecyclerHolderBinding<ViewHolderOtherItemBinding>(itemView) {

        fun onBind(item: MenuSideCampaignModel) {
            binding.tvName.text = item.name
            binding.tvName.isSelected = item.isSelected
            binding.icRadio.isSelected = item.isSelected
            binding.root.setOnClickListener {
                // The whole row reports R.id.img whichever child was touched, and OtherAdapter
                // matches on that id. adapterPosition can be -1 while an update is pending.
                onItemAdapterClickListener?.clickItem(
                    it, R.id.img, adapterPosition, item
                )
            }
        }
    }
}
