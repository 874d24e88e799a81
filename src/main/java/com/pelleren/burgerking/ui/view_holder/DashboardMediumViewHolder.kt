/*
 * Shows a dashboard banner image and reports taps on it. onBind loads the item's image URL, passed
 * through value("-"), with Picasso into img. The image is fitted to the view, and the 600x200
 * placeholder shows while it loads. Taps send R.id.img, position 0 and the item to the adapter
 * listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardMediumBinding
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.value
import com.squareup.picasso.Picasso

class DashboardMediumViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderDashboardMediumBinding>(
        itemView
    ) {


    fun onBind(item: DashboardModel) {
        val binding = getBinding()


        Picasso.with(getContext())
            .load(item.getImage_url().value("-"))
            .fit()
            .placeholder(R.drawable.ic_placeholder_600x200)
            .into(binding.img)

        binding.img.setOnClickListener { view ->
            getOnItemAdapterClickListener()?.clickItem(view, R.id.img, 0, item)
        }
    }

}
