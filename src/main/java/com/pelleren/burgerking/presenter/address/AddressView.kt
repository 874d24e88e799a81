/*
 * Defines the callbacks the address presenter reports to. Both have empty default bodies and
 * default arguments, so implementers override only the ones they need.
 */
package com.pelleren.burgerking.presenter.address

import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.sdk.service.model.BzbsResponse

interface AddressView {
    fun responseSaveAddress(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: AddressListModel? = null
    ) {
    }

    fun responseAddress(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: ArrayList<AddressListModel>? = null
    ){}
}
