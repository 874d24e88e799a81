package com.pelleren.sdk.action.presenter.address

import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.service.model.BzbsResponse

interface AddressView {
    /** The profile after its shipping address was changed. */
    fun responseUpdateShippingAddress(success: Boolean = false, response: BzbsResponse? = null, result: ProfileModel? = null) {}
}
