/*
 * Contract for checking promotions against cart contents; init supplies the data that validate
 * then works on.
 */
package com.pelleren.burgerking.presenter.promotion_action

import com.pelleren.burgerking.model.BaseCartItemModel
import com.pelleren.burgerking.model.Promotions
import com.pelleren.sdk.action.model.profile.ProfileModel

interface PromotionActionPresenter {

    fun init(
            promotions: Promotions? = null,
            cartItems: ArrayList<BaseCartItemModel>? = null,
            profile: ProfileModel? = null)

    fun validate()
}
