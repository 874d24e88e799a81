/*
 * Binds either a color Style or a size SubItem into the same single-text row. Both methods set the
 * text to the item's name and report taps on it with the text view's id, the position and the
 * item. The view id is the same in both cases, so only the item's type tells a color tap from a
 * size tap.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderColorSizeItemBinding
import com.pelleren.sdk.action.model.market_place.detail.Style
import com.pelleren.sdk.action.model.market_place.detail.SubItem
import com.pelleren.sdk.utils.value

class ColorSizeViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderColorSizeItemBinding>(itemView) {

    fun onBindColor(position: Int, item: Style) {
        binding?.apply {
            text.text = item.name.value()
            text.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, text.id, position, item)
            }
        }
    }

    fun onBindSize(position: Int, item: SubItem) {
        binding?.apply {
            text.text = item.name.value()
            text.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, text.id, position, item)
            }
        }
    }
}
