package com.pelleren.sdk.action.presenter.favourite

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/** The user's favourite campaigns: mark or unmark one, or list them. */
interface FavouritePresenter {
    fun callApiFavourite(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, id: String, isFavourite: Boolean)

    fun callApiListFavourite(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token)
}
