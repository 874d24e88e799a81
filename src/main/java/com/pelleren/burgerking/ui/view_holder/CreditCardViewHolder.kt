/*
 * Shows one saved credit card: the brand icon, the masked number, the name and a default checkbox.
 * Taps on delete and on checking the default box go to the adapter listener, tagged with separate
 * view ids.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderCreditCardBinding
import com.pelleren.burgerking.model.CreditCard
import com.pelleren.burgerking.utils.GlideApp

class CreditCardViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderCreditCardBinding>(itemView) {

    fun onBind(position: Int, item: CreditCard) {
        //set image card
        when (item.brand) {
            "Visa" -> {
                // Brand names must match exactly, including case; any other value gets the generic
                // card icon.
                GlideApp.with(binding.imageCreditCard).load(getDrawable(R.drawable.ic_credit_card_visa)).into(binding.imageCreditCard)
            }
            "JCB" -> {
                GlideApp.with(binding.imageCreditCard).load(getDrawable(R.drawable.ic_credit_card_jcb)).into(binding.imageCreditCard)
            }
            "MasterCard" -> {
                GlideApp.with(binding.imageCreditCard).load(getDrawable(R.drawable.ic_credit_card_master_card)).into(binding.imageCreditCard)
            }
            else -> {
                GlideApp.with(binding.imageCreditCard).load(getDrawable(R.drawable.ic_credit_card)).into(binding.imageCreditCard)
            }
        }

        // Removes the listener before isChecked is set, so restoring a recycled row does not send
        // a set-default click. When isdefault is null, the checkbox keeps its earlier state.
        binding.checkboxDefault.setOnCheckedChangeListener(null)

        //set default
        item.isdefault?.let{ binding.checkboxDefault.isChecked = it }

        //set card number
        item.lastDigits?.let { lastDigits -> binding.tvCardNumber.text = "**** **** **** $lastDigits" }

        //set card name
        item.name?.let { binding.tvCardName.text = it }

        // Sends 0 as the position, so only the view id and the item identify which card to delete.
        binding.contentDeleteCard.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, R.id.content_delete_card, 0, item)
        }

        // Only checking the box sends a click, with the content_cb_set_default id; unchecking it
        // sends nothing.
        binding.checkboxDefault.setOnCheckedChangeListener { v, isChecked ->
            if(isChecked){
                onItemAdapterClickListener?.clickItem(v, R.id.content_cb_set_default, 0, item)
            }
        }

    }
}
