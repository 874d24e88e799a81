/*
 * Declares the Google and Facebook connect calls. App id and token default to the SDK instance's
 * app id and the stored token, read at each call; Google also needs an id token.
 */
package com.pelleren.burgerking.presenter.burgerking_login

import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.BzbsInstance

interface BurgerKingLoginPresenter {

    fun callApiConnectGoogle(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = getToken(),
        idToken: String?
    )

    fun callApiConnectFacebook(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = getToken()
    )
}
