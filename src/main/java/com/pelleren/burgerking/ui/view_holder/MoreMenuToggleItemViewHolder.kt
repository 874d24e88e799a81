/*
 * Binds the biometric-login row of the more menu. The switch mirrors the stored
 * isBiometricLoginEnable preference, and a tap on it is reported to the adapter's click listener
 * with the row's model.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemToggleBinding
import com.pelleren.burgerking.model.MoreMenuModel
import com.pelleren.burgerking.pref.isBiometricLoginEnable
import com.pelleren.sdk.utils.isThai

class MoreMenuToggleItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMoreMenuItemToggleBinding>(itemView) {
    fun onBind(item: MoreMenuModel) {
        binding?.run {
            tvTitle.typeface = if (context.isThai()) {
                ResourcesCompat.getFont(context, R.font.wittaya_medium)
            } else {
                ResourcesCompat.getFont(context, R.font.flame_sans)
            }

            tvTitle.setText(item.title)
            icImg.setImageResource(item.icon)
            // This is a click listener rather than a checked-change listener, so setting isChecked
            // below never triggers the callback; only user taps do.
            icToggleBiometric.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, item.title, 0, item)
            }
            icToggleBiometric.isChecked = isBiometricLoginEnable
        }
    }
}
