/*
 * Shows one distance option as text formatted with store_txt_dialog_km. Taps report the text
 * view's id, the position and the DistanceModel to the adapter listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDistanceBinding
import com.pelleren.burgerking.model.DistanceModel

class DistanceViewHolder(itemView: View): BaseRecyclerHolderBinding<ViewHolderDistanceBinding>(itemView) {

    fun onBind(position: Int, item: DistanceModel) {
        binding?.apply {
            // distanceName fills the format argument of the string resource.
            text.text = getString(R.string.store_txt_dialog_km, item.distanceName)

            text.setOnClickListener { view ->
                onItemAdapterClickListener?.clickItem(view, text.id, position, item)
            }
        }
    }
}
