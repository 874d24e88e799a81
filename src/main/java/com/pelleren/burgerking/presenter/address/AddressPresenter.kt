/*
 * Declares two address calls: one that saves or deletes an address, and one that loads the address
 * list.
 */
package com.pelleren.burgerking.presenter.address

import com.pelleren.sdk.service.http.HttpParams

interface AddressPresenter {
    fun callApiAddress(appname: String, user_id: String, params: HttpParams,delete:Boolean?=false)
    fun callApiAddressList(appname: String, user_id: String, isTax: Boolean?=false)
}
