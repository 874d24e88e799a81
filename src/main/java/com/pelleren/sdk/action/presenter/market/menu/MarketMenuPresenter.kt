/*
 * Declares one menu request; appId and the token default to the stored values, read again at each
 * call.
 */
package com.pelleren.sdk.action.presenter.market.menu

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/** The menu categories of a config (GET campaigncat/menu?config=...). */
interface MarketMenuPresenter {
    fun callApiMenu(appId: String? = BzbsInstance.instance.appId,
                    config: String?,
                    tokenBzbs: String? = token,
                    cache: Boolean = false)
}
