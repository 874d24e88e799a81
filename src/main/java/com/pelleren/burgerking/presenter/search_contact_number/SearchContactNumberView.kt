/*
 * Receives the contact number search outcome; on failure the result stays null, and every
 * parameter has a default.
 */
package com.pelleren.burgerking.presenter.search_contact_number

import com.pelleren.burgerking.model.ContactNumberResultModel
import com.pelleren.sdk.service.model.BzbsResponse

interface SearchContactNumberView {
    fun responseSearchContactNumber(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: ContactNumberResultModel? = null
    )

}
