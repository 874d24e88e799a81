/*
 * Contract for searching by contact number under a given app name.
 */
package com.pelleren.burgerking.presenter.search_contact_number

interface SearchContactNumberPresenter {
    fun callApiSearchContactNumber(appName: String, contactNumber: String)
}
