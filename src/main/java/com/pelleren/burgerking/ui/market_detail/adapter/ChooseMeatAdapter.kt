/*
 * Lists meat options as rows whose look follows each option's isSelected flag, and reports row
 * taps to the adapter's listener with the tapped option. This code never changes isSelected
 * itself; it only shows the flag it is given and passes each tap on.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderChooseMeatItemBinding
import com.pelleren.burgerking.model.MenuSubCampaignModel
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.setDefaultColor
import com.pelleren.sdk.utils.setGrayColor

class ChooseMeatAdapter : BaseRecyclerAdapter() {
    var items = listOf<MenuSubCampaignModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_choose_meat_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.onBind(items[position])
            holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderChooseMeatItemBinding>(itemView) {
        fun onBind(item: MenuSubCampaignModel) {
            binding.apply {
                tvMeat.text = item.name

                // The selected flag drives three things together: the text's selected state, the
                // check icon and whether the image is in full color or gray.
                tvMeat.isSelected = item.isSelected

                icChecked.isVisible = item.isSelected

                if (item.isSelected) imgMeat.setDefaultColor() else imgMeat.setGrayColor()

                // With DiskCacheStrategy.NONE the image is not written to Glide's disk cache, so
                // it is fetched again whenever it is not held in memory.
                GlideApp.with(context).load(item.imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMeat)

                // The listener is read only when the row is tapped, so the one set after onBind in
                // onBindViewHolder is the one used; the report carries R.id.content_view and the
                // current adapter position.
                itemView.setOnClickListener {
                    getOnItemAdapterClickListener()?.clickItem(
                        it,
                        R.id.content_view,
                        adapterPosition,
                        item
                    )
                }
            }
        }
    }
}
