/*
 * Requests QR code data with a GET that carries the stored token and the app id string resource.
 * It reports success or failure to an optional QRCodeView.
 */
package com.pelleren.burgerking.presenter.qrcode

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.QRCodeModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.action.presenter.parseObject
import com.pelleren.sdk.action.presenter.zipcode.QRCodeView
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * With a null view the request is still built, but the safe calls discard every result.
 */
class QRCodePresenterImpl(private val context: Context, private val view: QRCodeView? = null) :
    QRCodePresenter {
    //API get qr code
    override fun callApiQRCode() {
        HttpRequest.Builder().with(context)
            .tokenHeader(getToken())
            .method(HttpRequest.HttpMethod.GET)
            .appId(context.getString(R.string.fb_app_id))
            .load("https://module.api.example/profile/me/qr")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // On success the view gets the raw response plus the result that parseObject
                    // turns into a QRCodeModel.
                    view?.responseQRCode(true, response, parseObject(response.result, QRCodeModel::class.java))
                }

                override fun onFailure(response: BzbsResponse?) {
                    // The base failure handling runs first; a null failure response then reaches
                    // no view callback.
                    super.onFailure(response)
                    response?.let { view?.responseQRCode(false, response) }
                }
            }).build()
    }
}
