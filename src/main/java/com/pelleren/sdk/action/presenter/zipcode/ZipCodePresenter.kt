package com.pelleren.sdk.action.presenter.zipcode

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface ZipCodePresenter {
    /** The sub-districts, districts and provinces a postal code covers (GET main/zipcode?zipcode=). */
    fun callApiZipCode(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, zipCode: String)
}
