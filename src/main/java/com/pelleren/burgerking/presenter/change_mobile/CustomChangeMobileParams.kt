/*
 * Carries the values for a mobile-number change request; the locale read by the presenter comes
 * from BaseParams.
 */
package com.pelleren.burgerking.presenter.change_mobile

import com.pelleren.sdk.service.model.BaseParams

class CustomChangeMobileParams : BaseParams() {
    var newContactNumber: String = ""
    var otp: String = ""
    var refcode: String = ""
    var uuid: String? = null
    var idCard: String? = null
}
