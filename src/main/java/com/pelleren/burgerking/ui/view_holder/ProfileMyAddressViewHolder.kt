/*
 * Shows one saved address with its name, the full text from getFullText and a checked or unchecked
 * box for the default address. Three tap targets, the card, the edit icon and the delete area,
 * each report to the click listener with their own view id, the position and the item. The
 * receiver tells the actions apart by that id. The state argument is not read.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMyAddrBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.sdk.utils.value

class ProfileMyAddressViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMyAddrBinding>(itemView) {
    fun onBind(item: AddressListModel, position: Int, state: AddressState) {
        binding?.run {
            tvAddrName.text = item.addressName.value()
            tvAddr.text = item.getFullText()

            // Only isDefault picks the checkbox image; every bind sets one of the two, so a reused
            // row never keeps the old image.
            if(item.isDefault){
                icDefaultAddress.setImageResource(R.drawable.ic_checkbox_checked)
            }else{
                icDefaultAddress.setImageResource(R.drawable.ic_checkbox_unchecked)
            }

            // The position passed to onBind is captured here, so a tap reports that value until
            // the row is bound again.
            cardView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(
                    it,
                    R.id.card_view,
                    position,
                    item
                )
            }

            imgEdit.setOnClickListener {
                onItemAdapterClickListener?.clickItem(
                    it,
                    R.id.img_edit,
                    position,
                    item
                )
            }

            // Delete reports card_content_delete; changing this id means changing whatever
            // listener matches on it.
            cardContentDelete.setOnClickListener {
                onItemAdapterClickListener?.clickItem(
                    it,
                    R.id.card_content_delete,
                    position,
                    item
                )
            }
        }
    }
}
