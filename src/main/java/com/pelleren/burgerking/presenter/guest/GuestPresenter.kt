/*
 * Contract for guest calls: checking a guest email with raw parameters, and saving a guest where
 * only contactNumber is required.
 */
package com.pelleren.burgerking.presenter.guest

import com.pelleren.sdk.service.http.HttpParams

interface GuestPresenter {
    fun callApiCheckGuestEmail(
        params: HttpParams
    )

    fun callApiSaveGuest(
        contactNumber: String, name: String? = null,
        termAndCondition: String? = null,
        dataPrivacy: String? = null,
        marketingOption: String? = null,
        params: HttpParams? = null
    )
}
