/*
 * Shows one store service as a name and an icon, where the icon is loaded with Glide from a
 * storage path keyed by the service id.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderServiceItemBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.place.PlaceModel

class ServiceItemViewHolder(view: View) : BaseRecyclerHolderBinding<ViewHolderServiceItemBinding>(view) {
    fun onBind(data: PlaceModel.ServicesBean) {
        // The image path changes only with data.id, so services that share an id show the same
        // image.
        GlideApp.with(context)
            .load("https://storage.example/agencylocationservices/YOUR_AGENCY_ID/_${data.id}")
            .into(binding.img)
        binding.tvName.text = data.name
    }
}
