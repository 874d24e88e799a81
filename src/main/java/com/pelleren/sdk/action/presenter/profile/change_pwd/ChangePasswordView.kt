/*
 * Receives the change-password answer; its empty default body means an implementing view need not
 * override it.
 */
package com.pelleren.sdk.action.presenter.profile.change_pwd

import com.pelleren.sdk.action.model.SuccessModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ChangePasswordView {
    fun responseChangePassword(success: Boolean = false, response: BzbsResponse? = null, result: SuccessModel? = null) {}
}
