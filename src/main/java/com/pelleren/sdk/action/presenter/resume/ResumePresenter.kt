/*
 * Declares the point, cart-count and resume calls. Whenever a caller omits appId or tokenBzbs, the
 * default is read again from BzbsInstance and from the stored token. The implementation uses a
 * null or empty token to choose which resume path runs.
 */
package com.pelleren.sdk.action.presenter.resume

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface ResumePresenter {
    fun callApiPoint(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = token
    )

    fun callApiCart(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = token
    )

    fun callApiResume(
        appId: String? = BzbsInstance.getInstance().appId,
        tokenBzbs: String? = token,
        fbToken: String? = null,
        deviceToken: String? = null,
        prefix: String? = null,
        macAddress: String? = null,
        uuid: String? = null,
        notification: Boolean = true,
        subUrl: String? = null
    )
}
