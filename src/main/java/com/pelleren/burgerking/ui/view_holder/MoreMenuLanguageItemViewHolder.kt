/*
 * Binds the language row of the more menu. Its switch shows whether English is the current locale,
 * and each change the user makes is reported to the adapter's click listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemLanguageBinding
import com.pelleren.burgerking.model.MoreMenuModel
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.isThai

class MoreMenuLanguageItemViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMoreMenuItemLanguageBinding>(itemView) {
    fun onBind(item: MoreMenuModel) {
        binding?.run {
            tvTitle.typeface = if (context.isThai()) {
                ResourcesCompat.getFont(context, R.font.wittaya_medium)
            } else {
                ResourcesCompat.getFont(context, R.font.flame_sans)
            }
            tvTitle.setText(item.title)
            icImg.setImageResource(item.icon)
            // The old listener is removed first, so setting isChecked from the current locale does
            // not fire a click callback for a recycled row.
            icToggleLocale.setOnCheckedChangeListener(null)
            icToggleLocale.isChecked = context.isEnglish

            // The callback sends the new checked state in place of the model; because the switch
            // mirrors isEnglish, true stands for English.
            icToggleLocale.setOnCheckedChangeListener { _, isChecked ->
                onItemAdapterClickListener?.clickItem(itemView, item.title, 0, isChecked)
            }
        }
    }
}
