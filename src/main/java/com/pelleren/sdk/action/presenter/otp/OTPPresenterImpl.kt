/*
 * Sends OTP requests and confirmations through BzbsInstance.otp() and hands each outcome to the
 * optional OTPView. Each method fills a fresh OtpParams, attaches a Response listener typed to the
 * expected model, and passes that model's class for the result. Request and notification request
 * both report through responseRequestOTP, while confirmation reports through responseConfirmOTP.
 * With no view, the results go nowhere.
 */
package com.pelleren.sdk.action.presenter.otp

import android.content.Context
import com.pelleren.sdk.action.model.otp.ConfirmOTPModel
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.OtpParams

class OTPPresenterImpl(private val context: Context, private val view: OTPView? = null) :
    OTPPresenter {
    override fun callApiRequestOTP(
        appId: String?,
        uuid: String,
        mobileNumber: String,
        channel: String?,
        tokenBzbs: String?
    ) {
        BzbsInstance.otp().params(OtpParams().apply {
            this.appId = appId
            this.uuid = uuid
            this.contactNumber = mobileNumber
            // Null channel and token become empty strings here, while the other two methods pass a
            // null token through unchanged.
            this.channel = channel ?: ""
            this.bzbsToken = tokenBzbs ?: ""
        }).callback(context, object : Response<OTPModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: OTPModel?) {
                // A success with a null result is reported like a failure, with success false and
                // no model, so the view only gets true together with a non-null OTPModel.
                result?.also {
                    view?.responseRequestOTP(true, response, it)
                } ?: view?.responseRequestOTP(false, response)
            }

            override fun onFailure(response: BzbsResponse) {
                // The base listener's onFailure runs before the view is told.
                super.onFailure(response)
                view?.responseRequestOTP(false, response)
            }
        }, OTPModel::class.java)
    }


    override fun callApiRequestOTPNoti(
        appId: String?,
        tokenBzbs: String?,
        channel: String,
        uuid: String,
        deviceToken: String?
    ) {
        BzbsInstance.otp().params(OtpParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.uuid = uuid
            // The noti flag and deviceToken set this request apart from callApiRequestOTP, yet
            // both report through responseRequestOTP, so that callback alone cannot tell them
            // apart.
            this.noti = true
            this.channel = channel
            this.deviceToken = deviceToken
        }).callback(context, object : Response<OTPModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: OTPModel?) {
                result?.also {
                    view?.responseRequestOTP(true, response, it)
                } ?: view?.responseRequestOTP(false, response)
            }

            override fun onFailure(response: BzbsResponse) {
                super.onFailure(response)
                view?.responseRequestOTP(false, response)
            }
        }, OTPModel::class.java)
    }

    override fun callApiConfirmOTP(
        appId: String?,
        tokenBzbs: String?,
        uuid: String,
        mobileNumber: String,
        refcode: String,
        otp: String
    ) {
        BzbsInstance.otp().params(OtpParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.uuid = uuid
            this.contactNumber = mobileNumber
            this.refcode = refcode
            this.otp = otp
        }).callback(context, object : Response<ConfirmOTPModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: ConfirmOTPModel?) {
                // Same null-result rule as the request calls: only a non-null ConfirmOTPModel
                // yields success true.
                result?.also {
                    view?.responseConfirmOTP(true, response, it)
                } ?: view?.responseConfirmOTP(false, response)


            }

            override fun onFailure(response: BzbsResponse) {
                super.onFailure(response)
                view?.responseConfirmOTP(false, response)
            }
        }, ConfirmOTPModel::class.java)
    }
}
