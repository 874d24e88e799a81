/*
 * Shows one catering dashboard image, with a placeholder while it loads, and reports taps to the
 * listener given to the constructor. When that listener is null, taps are ignored.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderCateringDashboardImageBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class CateringDashboardViewHolder(itemView: View, private val onItemClickListener: OnItemAdapterClickListener? = null) : BaseRecyclerHolderBinding<ViewHolderCateringDashboardImageBinding>(itemView) {

    fun onBind(item: DashboardModel, position: Int) {
        GlideApp.with(context).load(item.image_url).placeholder(
            R.drawable.ic_placeholder_600x400).into(binding.img)

        // Sends R.id.img with the adapter position and the item, so the listener knows which image
        // was tapped.
        binding.img.setOnClickListener {
            onItemClickListener?.clickItem(it, R.id.img, position, item)
        }
    }
}
