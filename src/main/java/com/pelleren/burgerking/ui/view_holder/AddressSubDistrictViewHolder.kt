/*
 * Shows one sub-district of a ZipcodeModel as a picker row and reports a tap to the base holder's
 * click listener with the row's position and item.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderAddressSubAndDistrictBinding
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value

/**
 * One sub-district in an address picker list, named in the app's language; a tap picks it.
 */
class AddressSubDistrictViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderAddressSubAndDistrictBinding>(itemView) {

    fun onBind(position: Int, item: ZipcodeModel) {
        // The Thai name is used only for a Thai context, otherwise the English one.
        binding.text.text = (if (context.isThai()) item.subDistrictName else item.subDistrictNameEN).value()
        // The listener is read at tap time through ?., so with none set a tap does nothing.
        itemView.setOnClickListener { onItemAdapterClickListener?.clickItem(it, R.id.text, position, item) }
    }
}
