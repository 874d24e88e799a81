/*
 * Receives the change-mobile result; success defaults to false, and result is filled only by the
 * success path.
 */
package com.pelleren.burgerking.presenter.change_mobile

import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.service.model.BzbsResponse

interface CustomChangeMobileView {
    fun responseAppChangeMobile(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: ChangeMobileModel? = null
    )
}
