/*
 * Binds one branch place into a list row, choosing Thai or English name and opening-hours text
 * from the device language. Closed branches get a closed-for-delivery note after the name in grey,
 * and open ones are shown in red. Row taps go to the inherited click listener with the place
 * model.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderBranchBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.sdk.utils.DigitCurrency
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.isThai

class BranchViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderBranchBinding>(itemView) {

    fun onBind(item: AppPlaceModel) {
        binding?.let {
            it.tvName.text = if (context.isThai()) item.name else item.nameEn
            it.tvOpening.text = if (context.isThai()) item.workingDay else item.workingDayEn
            // Distance is divided by 1000 and formatted with two decimal digits plus a Km suffix.
            it.tvDistance.text = "${(item.distance / 1000).formatCurrency(format = DigitCurrency.TWO)} Km"
            // Both states set the name colour, so a recycled row never keeps the other state's
            // colour.
            if (!item.isBranchOpen) {
                val str = if (context.isThai()) item.name else item.nameEn
                val status = context.getString(R.string.delivery_method_branch_closed_for_delivery)
                "$str $status".also { name ->
                    it.tvName.text = name
                }
                it.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.material_grey500))
            } else {
                it.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorFieryRed))
            }

            // The tap always reports R.id.card_view with position 0, whatever the row's real
            // position.
            it.container.setOnClickListener { view ->
                onItemAdapterClickListener?.clickItem(view, R.id.card_view, 0, item)
            }
        }
    }
}
