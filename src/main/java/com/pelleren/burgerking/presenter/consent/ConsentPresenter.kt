/*
 * Declares the consent calls: updating accepted terms, privacy and marketing choices, reading
 * current consent, and fetching the consent version config. App id and token default to the stored
 * values.
 */
package com.pelleren.burgerking.presenter.consent

import com.pelleren.sdk.service.BzbsInstance

interface ConsentPresenter {
    fun callApiUpdateConsent(
        appId: String? = BzbsInstance.getInstance().appId,
        token: String = com.pelleren.sdk.action.pref.token,
        terms: String? = null,
        privacy: String? = null,
        marketingOption: String? = null
        )

    fun callApiGetConsent(
        appId: String? = BzbsInstance.getInstance().appId, token: String = com.pelleren.sdk.action.pref.token)
    fun blobConsentVersionConfig()
}
