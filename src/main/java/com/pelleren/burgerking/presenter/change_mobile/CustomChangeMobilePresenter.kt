/*
 * Declares the change-mobile call; app id and token default to the SDK instance's app id and the
 * stored token.
 */
package com.pelleren.burgerking.presenter.change_mobile

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface CustomChangeMobilePresenter {
    fun callApiChangeMobile(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = token,
        params: CustomChangeMobileParams)
}
