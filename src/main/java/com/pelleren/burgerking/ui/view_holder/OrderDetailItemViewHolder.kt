/*
 * Shows one side item of an order as "quantity x name", or as a "no ingredient" line when the
 * quantity is below 1, with names picked by language.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderDetailItemBinding
import com.pelleren.burgerking.model.SideCampaign
import com.pelleren.sdk.utils.isThai

class OrderDetailItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderDetailItemBinding>(itemView) {
    fun bind(data: SideCampaign, position: Int) {
        binding?.apply {
            if(data.quantity < 1){
                // In Thai the ingredient name is appended directly, and in English it gets a
                // leading space.
                tvMsg.text = context.getString(R.string.shopping_bag_no_ingredient)+ (if(context.isThai()) data.ingd_name else " ${data.ingd_nameEN}")
            }else{
                tvMsg.text = "${data.quantity} x ${if(context.isThai()) data.name else data.nameEN }"
            }
        }
    }
}
