/*
 * Sends registration requests through BzbsInstance.register(), filling a fresh RegisterParams on
 * each call and passing a typed Response callback. Each outcome goes to the optional RegisterView.
 * With no view the request still goes out, but its result is dropped. Both calls use the same
 * register builder and differ only in which fields are set and which model class the response is
 * parsed into.
 */
package com.pelleren.sdk.action.presenter.register

import android.content.Context
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.RegisterParams

class RegisterPresenterImpl(private val context: Context, private val view: RegisterView? = null) : RegisterPresenter {

    /**
     * Only the contact number and email are sent here, and the response is parsed as OTPModel
     * rather than as a registration result.
     */
    override fun callVerifyRegister(appId: String?, contactNumber: String, email: String, params: HttpParams?) {
        BzbsInstance.register().params(RegisterParams().also {
            it.appId = appId
            it.contact_number = contactNumber
            it.email = email
            it.params = params
        }).callback(context, object : Response<OTPModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: OTPModel?) {
                // A successful call with no parsed body is reported with success left at its
                // default of false.
                if (result == null) {
                    view?.responseVerifyRegister(response = response)
                } else
                    view?.responseVerifyRegister(true, response, result)
            }

            override fun onFailure(response: BzbsResponse) {
                // The base failure handling runs first, then the view is told with success false
                // and no result.
                super.onFailure(response)
                view?.responseVerifyRegister(response = response)
            }
        }, OTPModel::class.java)
    }

    override fun callApiRegister(
        appId: String?,
        contactNumber: String,
        username: String?,
        email: String?,
        password: String?,
        confirmPassword: String?,
        otp: String?,
        refcode: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        params: HttpParams?
    ) {
        BzbsInstance.register().params(RegisterParams().also {
            it.appId = appId
            it.contact_number = contactNumber
            // A null email is sent as an empty string, while the other optional fields stay null.
            it.email = email ?: ""
            it.username = username
            it.password = password
            it.confirmPwd = confirmPassword
            it.params = params
            it.otp = otp
            it.refCode = refcode
            it.termAndCondition = termAndCondition
            it.dataPrivacy = dataPrivacy
        }).callback(context, object : Response<RegisterModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: RegisterModel?) {
                // As in the verify call, a missing model means success stays false even though the
                // request succeeded.
                if (result == null) {
                    view?.responseRegister(response = response, result = result)
                } else
                    view?.responseRegister(true, response, result)
            }

            override fun onFailure(response: BzbsResponse) {
                super.onFailure(response)
                view?.responseRegister(response = response)
            }
        }, RegisterModel::class.java)
    }

}
