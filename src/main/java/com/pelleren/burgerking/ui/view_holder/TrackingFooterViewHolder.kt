/*
 * Wires the footer's call button so that a tap reports the button's own id, position 0 and no item
 * to the shared click listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingFooterBinding

class TrackingFooterViewHolder(itemView : View): BaseRecyclerHolderBinding<ViewHolderTrackingFooterBinding>(itemView){

    fun onBind(){
        binding.tvCall.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, 0, null)
        }
    }

}
