package com.pelleren.sdk.action.presenter.forgot

import com.pelleren.sdk.service.model.BzbsResponse

/** The answer of a forgotten password request. */
interface ForgotView {
    fun responseForgotPassword(success: Boolean = false, response: BzbsResponse? = null) {}
}
