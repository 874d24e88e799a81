/*
 * Receives ResumePresenterImpl outcomes. Every method has an empty default body, so a view
 * overrides only the calls it makes. Failures pass only the response and leave success, the flags
 * and the counts at false or 0. A count of 0 therefore means a failure only when success is also
 * false.
 */
package com.pelleren.sdk.action.presenter.resume

import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ResumeView {

    fun responseMyPoint(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: PointModel? = null,
        points: Long = 0
    ) = Unit

    fun responseCartCount(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: CartModel? = null,
        count: Long = 0
    ) = Unit

    fun responseResumeLogin(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: LoginModel? = null,
        forceUpdate: Boolean = false,
        newVersion: Boolean = false
    ) = Unit

    /**
     * Called instead of responseResumeLogin when the resume call was made with a null or empty
     * token.
     */
    fun responseResumeSkipLogin(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: LoginModel.VersionBean? = null,
        forceUpdate: Boolean = false,
        newVersion: Boolean = false
    ) = Unit
}
