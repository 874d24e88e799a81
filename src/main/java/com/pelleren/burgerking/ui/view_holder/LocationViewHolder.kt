/*
 * Shows one place as its name, address and opening days. It picks the Thai or English fields by
 * the context's locale and reports card taps to the adapter listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLocationBinding
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.utils.isThai

class LocationViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderLocationBinding>(itemView) {

    fun onBind(item: PlaceModel) {
        binding?.apply {
            tvName.text = if (context.isThai) item.name else item.nameEn
            tvDetail.text = if (context.isThai) item.address else item.addressEn
            tvOpening.text = if (context.isThai) item.workingDay else item.workingDayEn
            // The position sent is always 0, so the listener has to rely on the PlaceModel passed
            // with the tap.
            cardView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.card_view, 0, item)
            }
        }
    }
}
