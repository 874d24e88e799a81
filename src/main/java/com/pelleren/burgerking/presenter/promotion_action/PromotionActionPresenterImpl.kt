/*
 * Reconciles promotion item quantities against the cart total and reports the results to a
 * PromotionView. init stores the promotions, cart items and profile, and validate reads them, so
 * init must run first. For each zone with a nonzero minimumPrice and exactly one campaign,
 * validate sets that campaign's quantity to the number of times the cart total covers the
 * threshold, capped at maxQuantity. Along the way it may fire the get-promotion or remaining-value
 * popups. It then gathers the campaign items from every zone and passes those with a positive
 * quantity to callbackValidate.
 */
package com.pelleren.burgerking.presenter.promotion_action

import android.content.Context
import com.pelleren.burgerking.model.BaseCartItemModel
import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.model.Promotions
import com.pelleren.burgerking.presenter.promotion.PromotionView
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.utils.notEmptyOrNull

class PromotionActionPresenterImpl(val context: Context, val view: PromotionView) : PromotionActionPresenter {

    var promotions: Promotions? = null
    var cartItems: ArrayList<BaseCartItemModel>? = null
    var profile: ProfileModel? = null
    /**
     * Rebuilt on every validate call: first cleared, then refilled from all zone campaigns.
     */
    var promotionResult: ArrayList<PromotionItem> = ArrayList()

    /**
     * Stores references only; validate later changes quantities inside this same Promotions
     * object, so the caller's copy sees the updates.
     */
    override fun init(promotions: Promotions?, cartItems: ArrayList<BaseCartItemModel>?, profile: ProfileModel?) {
        this.promotions = promotions
        this.cartItems = cartItems
        this.profile = profile
    }

    /**
     * Quantities are adjusted relative to their current value, so a second call with an unchanged
     * cart leaves them as they are and can fire only remaining-value popups.
     */
    override fun validate() {
        // Calculate Cart Total Price.
        val cartTotal = calculateTotal()


        /**
         * VALIDATION: Whole Condition (Zone) Calculate amount and Quantity Text reminder.
         */

        promotions?.let { master ->
            master.promotion?.forEach zone@ { zone: Promotion? ->

                zone?.let { zoneDetail ->
                    // [If set minimum_price required maxQuantity]
                    val maxQuantity : Int = zoneDetail.maxQuantity ?: 0
                    zoneDetail.quantity

                    // [minimum_price]
                    if(zoneDetail.minimumPrice.notEmptyOrNull() && zoneDetail.minimumPrice != 0) {
                        // threshold
                        val limitValue: Int = zoneDetail.minimumPrice ?: 0

                        // items
                        if (zoneDetail.campaigns?.size == 1) {
                            // Only zones with exactly one campaign are adjusted; all other
                            // campaigns keep their quantities.
                            val promoItem: PromotionItem? = zoneDetail.campaigns?.get(0)
                            promoItem?.let {
                                // calculate
                                val minItem: Int = minOf(cartTotal/limitValue, maxQuantity)
                                // Example: cartTotal 520, minimumPrice 200, maxQuantity 3 and
                                // quantity 0 give minItem min(2, 3) = 2 and totalItem 2. Quantity
                                // becomes 2 and the get popup fires. The next tier costs 600, only
                                // 80 away, so the remaining popup fires too.
                                val totalItem: Int = minItem - promoItem.quantity

                                // +add exceed amount
                                if(totalItem > 0) {
                                    promoItem.quantity += totalItem

                                    // Add Promotion Get Popup.
                                    view.callbackPopupGetPromotion(arrayListOf(promoItem), zoneDetail, cartTotal)
                                    // Add Promotion Remaining Cart Total Popup.
                                    if(promoItem.quantity < maxQuantity) {
                                        // validate remaining price
                                        val offerPrice: Int = limitValue * (promoItem.quantity + 1)
                                        val diffValue: Int = offerPrice - cartTotal
                                        if(diffValue <= 100) {
                                            view.callbackPopupRemainingValue(arrayListOf(promoItem), zoneDetail, cartTotal)
                                        }
                                    }
                                }
                                // -remove exceed amount ?
                                else {
                                    if(promoItem.quantity > 0) {
                                        // Here totalItem is zero or negative, so this lowers
                                        // quantity to minItem; for example, quantity 3 with
                                        // cartTotal 450 and minimumPrice 200 gives minItem 2 and
                                        // totalItem -1, leaving 2.
                                        promoItem.quantity += totalItem         // value is negative
                                    }

                                    // Remove Promotion Popup.
                                    if(promoItem.quantity == 0) {
                                        // validate remaining price
                                        val diffValue = limitValue - cartTotal
                                        // With nothing granted, the remaining popup shows when the
                                        // cart is within 100 of the first threshold; for example,
                                        // minimumPrice 200 and cartTotal 130 give 70.
                                        if(diffValue <= 100) {
                                            view.callbackPopupRemainingValue(arrayListOf(promoItem), zoneDetail, cartTotal)
                                        }
                                    }
                                    // Add Promotion Remaining Cart Total Popup.
                                    else {
                                        if(promoItem.quantity < maxQuantity) {
                                            // validate remaining price
                                            val offerPrice: Int = limitValue * (promoItem.quantity + 1)
                                            val diffValue: Int = offerPrice - cartTotal
                                            if(diffValue <= 100) {
                                                view.callbackPopupRemainingValue(arrayListOf(promoItem), zoneDetail, cartTotal)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // update items data.
        promotionResult.clear()
        // Collects the campaigns of every zone, including zones skipped above, with their current
        // quantities.
        promotions?.promotion?.forEach { zone ->
            zone?.campaigns?.forEach { camp ->
                camp?.let { promotionResult.add(it) }
            }
        }
        view.callbackValidate(promotionResult.filter { it.quantity > 0 } as ArrayList<PromotionItem>)
    }

    /**
     * Utility Functions.
     */

    fun calculateTotal(): Int {
        // Sums price times quantity over the cart and returns 0 for a null cart. Each item must be
        // a CartItemModel with non-null price and quantity, otherwise the cast or !! throws.
        var t = 0
        cartItems?.forEach { cart ->
            (cart as CartItemModel).let {
                t += (it.price!! * it.quantity!!)
            }
        }
        return t
    }

    object PromotionConditionType {
        const val QUANTITY = "quantity"
        const val MINIMUM_PRICE = "minimum_price"
    }

}
