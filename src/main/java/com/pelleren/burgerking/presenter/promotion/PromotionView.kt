/*
 * Receives fetched promotions from PromotionPresenterImpl, and the validation and popup callbacks
 * from PromotionActionPresenterImpl.
 */
package com.pelleren.burgerking.presenter.promotion

import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.model.Promotions
import com.pelleren.sdk.service.model.BzbsResponse

interface PromotionView {

    fun responsePromotion(
            success: Boolean = false,
            response: BzbsResponse? = null,
            result: Promotions? = null)

    /**
     * Gets only the promotion items whose quantity is above zero after a validation pass.
     */
    fun callbackValidate(result: ArrayList<PromotionItem>)

    /**
     * cartTotal is the cart's summed price times quantity at validation time.
     */
    fun callbackPopupGetPromotion(result: ArrayList<PromotionItem>, master: Promotion, cartTotal: Int)

    fun callbackPopupRemainingValue(result: ArrayList<PromotionItem>, master: Promotion, cartTotal: Int)
}
