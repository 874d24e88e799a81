/*
 * Shows one Places autocomplete prediction. A tap anywhere on the row is reported to the adapter
 * listener with the content_auto_complete id, the position and the prediction.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderLocationAutoCompleteBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction

class LocationAutoCompleteViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderLocationAutoCompleteBinding>(itemView) {
    fun onBind(item: AutocompletePrediction, position: Int) {
        binding?.apply {
            // Passing null as the style returns the full text with no highlighting of the matched
            // part.
            text.text = item.getFullText(null)
            root.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.content_auto_complete, position, item)
            }
        }
    }
}
