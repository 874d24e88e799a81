/*
 * Contract for starting a forgot-password request from four string inputs.
 */
package com.pelleren.burgerking.presenter.forgot_password

interface ForgotPasswordPresenter {
    fun callApiForgotPassword(appId:String, birthDate:String, mobileNumber: String, type: String)
}
