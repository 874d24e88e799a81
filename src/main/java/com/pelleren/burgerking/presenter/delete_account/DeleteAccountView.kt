/*
 * One callback for the account-deletion result; both arguments have defaults.
 */
package com.pelleren.burgerking.presenter.delete_account

import com.pelleren.sdk.service.model.BzbsResponse

interface DeleteAccountView {
    fun responseAppChangeMobile(success: Boolean = false, response: BzbsResponse? = null)
}
