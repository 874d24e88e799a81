package com.pelleren.sdk.action.presenter.actions.cart

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface CartPresenter {
    /** Adds one of the menu item (campaign) menuId to the user's cart (POST cart/add). */
    fun callApiAddToCart(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, menuId: String)
}
