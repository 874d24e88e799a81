/*
 * Shows promotion items in a horizontal list, with a title and either an OK or a Close button.
 * Fonts are set once at construction. Each onBind call sets the title and buttons and installs a
 * fresh PromotionAdapter, then returns the dialog so calls can be chained.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogGetPromotionBinding
import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.ui.dialog.adapter.PromotionAdapter
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai

class AppGetPromotionDialog(mContext: Context) : BaseDialogBinding<DialogGetPromotionBinding>(mContext, R.layout.dialog_get_promotion, true, true) {

    /**
     * Runs once at construction, so the font setup is not repeated on each onBind.
     */
    init {

        binding.btnClose.fontBind(mContext.isThai(), 2)
        binding.btnOk.fontBind(mContext.isThai(), 2)

    }

    fun onBind(master: Promotion,  items: ArrayList<PromotionItem>, title: String = getString(R.string.promotion_get_free), isConditionPass: Boolean = false, cartTotal: Int = 0): AppGetPromotionDialog {

        binding.tvTitle.text = title
        // Exactly one of the two buttons is visible: OK when isConditionPass is true, Close
        // otherwise. Both buttons only dismiss.
        binding.btnOk.hideOrShow(isConditionPass)
        binding.btnClose.hideOrShow(!isConditionPass)

        binding.btnOk.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Each onBind replaces any earlier adapter with a new one. It carries the items, cart
        // total, master promotion and condition flag, and its item click listener is set to null.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PromotionAdapter().also {
                it.promotions = items
                it.cartTotal = cartTotal
                it.onItemAdapterClickListener = null
                it.masterPromotion = master
                it.isConditionPass = isConditionPass
            }
        }


        return this
    }

}
