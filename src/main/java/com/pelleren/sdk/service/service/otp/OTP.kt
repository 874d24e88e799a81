/*
 * Sends OTP requests. params() puts an OtpParams on a fresh shared instance, and callback() reads
 * that instance to build the URL, HTTP method and form body for HttpRequest.Builder. The URL
 * starts as the plain OTP request and becomes the notification variant when noti is set. It
 * becomes a POST authentication call when otp and refcode are both present. Locale and app_id are
 * appended last, and if params() was never called, callback() does nothing.
 */
package com.pelleren.sdk.service.service.otp

import android.content.Context
import android.os.Build
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.OtpParams
import com.pelleren.sdk.service.service.BaseService
import com.pelleren.sdk.utils.notEmptyOrNull

class OTP : BaseService() {

    private var params: OtpParams? = null

    fun params(params: OtpParams): OTP {
        // The shared instance is replaced first, so each params() call starts clean. The returned
        // shared object, not the receiver, holds the params that callback() reads.
        instance(true).params = params
        return instance()
    }

    fun callback(mContext: Context?=null, listener: ResponseListener? = null) {
        callback(mContext, listener,null,null)
    }

    fun <T> callback(mContext: Context?=null, listenerParse: Response<T>, service:Class<*>) {
        callback(mContext, null, listenerParse,service)
    }


    private fun callback(mContext: Context?=null, listener: ResponseListener?=null,listenerParse: Response<*>?=null,service:Class<*>?=null) {
        // Example with rootUrl "api/", contactNumber "0812", uuid "u1" and channel "sms": url
        // becomes "api/auth/otp?contact_number=0812&uuid=u1&channel=sms", and "&locale=..." is
        // added below. rootUrl must end with a slash because it is joined directly.
        instance().params?.let { params ->
            var url = "${params.rootUrl}auth/otp?contact_number=${params.contactNumber}" +
                    "&uuid=${params.uuid}${if (params.channel.notEmptyOrNull()) "&channel=${params.channel}" else ""}"

            if (params.noti) {
                url = "${params.rootUrl}auth/notiotp?channel=${params.channel}&os=android ${Build.VERSION.RELEASE}&uuid=${params.uuid}"
                if (params.deviceToken != null) {
                    url += "&device_token=${params.deviceToken}"
                }
            }

            val httpParams = HttpParams()
            var method = HttpRequest.HttpMethod.GET

            // This runs after the noti check, so a present otp and refcode override both GET URLs
            // with a POST URL that has no query.
            params.otp?.let { otp ->
                params.refcode?.let { refMsg ->
                    url = "${params.rootUrl}auth/bzbs_authen"
                    method = HttpRequest.HttpMethod.POST
                    httpParams.addPart("contact_number", params.contactNumber)
                    httpParams.addPart("otp", otp)
                    httpParams.addPart("refcode", refMsg)
                }
            }

            // The POST URL has no query yet, so it gets "?", while both GET URLs already have one.
            // Because locale always comes first, app_id below can use "&".
            url += "${if (url.contains("?")) "&locale=${params.locale}" else "?locale=${params.locale}"}"

            params.appId?.let {
                appId = it
                url += "&app_id=$it"
            }

            if (listener != null) {
                HttpRequest.Builder(mContext, url, responseListener(listener))
                    .tokenHeader(params.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .params(httpParams)
                    .sslPinning(params.cert)
                    .build()
            } else {
                HttpRequest.Builder(mContext, url, responseGenericListener(listenerParse,service))
                    .tokenHeader(params.bzbsToken)
                    .appId(appId)
                    .method(method)
                    .params(httpParams)
                    .sslPinning(params.cert)
                    .build()
            }


        }
    }

    companion object {

        private var instance: OTP = OTP()

        fun instance(isNew: Boolean = false): OTP {
            if (isNew) {
                instance = OTP()
            }
            return instance
        }
    }
}
