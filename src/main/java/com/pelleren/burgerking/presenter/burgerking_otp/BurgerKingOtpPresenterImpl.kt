/*
 * Builds the two OTP HTTP calls and reports their outcome to an optional view. Each method copies
 * its arguments into a fresh OtpParams and builds a URL on a fixed root with locale and app_id
 * query parameters. It then hands that URL to HttpRequest.Builder. On success the listener parses
 * the result with Gson and passes it to the view. On failure the view gets only the response.
 */
package com.pelleren.burgerking.presenter.burgerking_otp

import android.content.Context
import android.net.Uri
import com.pelleren.sdk.action.model.otp.ConfirmOTPModel
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.OtpParams
import com.pelleren.sdk.utils.notEmptyOrNull
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * With a null view, requests are still built, but no one is told the outcome.
 */
class BurgerKingOtpPresenterImpl(val context: Context, val view: BurgerKingOtpView? = null):
    BurgerKingOtpPresenter {
    override fun callApiGetOTP(appId : String?,uuid : String,mobileNumber : String,channel : String?,tokenBzbs:String?) {
        val otpParams = OtpParams()
        otpParams.rootUrl = "https://otp-api.example/"
        otpParams.appId = appId
        otpParams.bzbsToken = tokenBzbs
        otpParams.uuid = uuid
        otpParams.channel = channel ?: ""
        otpParams.contactNumber = mobileNumber
        // The channel parameter is added only when notEmptyOrNull holds for the stored channel. A
        // null channel has already become "" above.
        val channelQuery = if (otpParams.channel.notEmptyOrNull()) "&channel=${Uri.encode(channel ?: "")}" else ""
        // All three query values go through Uri.encode, so a number such as "+66 1" becomes
        // %2B66%201 in the URL.
        val otpUrl = "${otpParams.rootUrl}auth/otp?contact_number=${Uri.encode(mobileNumber)}&uuid=${Uri.encode(uuid)}$channelQuery"
        val params = HttpParams()
        // append locale and app id as query parameters
        val locale = otpParams.locale
        // otpUrl always has a query by this point, so locale is joined with &, giving
        // ...auth/otp?contact_number=...&uuid=...&locale=...
        val localeUrl = otpUrl + if (otpUrl.contains("?")) "&locale=$locale" else "?locale=$locale"
        val otpAppId = otpParams.appId
        // app_id is left off entirely when appId is null, and otherwise appended as is.
        val url = if (otpAppId != null) "$localeUrl&app_id=$otpAppId" else localeUrl
        // Unlike the validate call, this request also passes tokenBzbs to the builder's
        // tokenHeader.
        HttpRequest.Builder(context, url, object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                val result: OTPModel? = Gson().fromJson(
                    response.result, object : TypeToken<OTPModel>() {}.type
                )
                view?.responseGetOTP(true, response, result)
            }
            override fun onFailure(response: BzbsResponse?) {
                // The base listener's handling runs before the view hears of the failure, and the
                // view's result argument stays at its null default.
                super.onFailure(response)
                view?.responseGetOTP(false, response)
            }
        })
            .params(params)
            .appId(appId)
            .tokenHeader(tokenBzbs)
            .method(HttpRequest.HttpMethod.GET)//กรณีต้องการส่ง Token
            .build()
    }
    override fun callApiValidateOTP(appId : String?,channel : String?,uuid : String,mobileNumber : String, refcode : String, otp : String,use:Boolean?) {
        val otpParams = OtpParams()
        otpParams.rootUrl = "https://otp-api.example/"
        otpParams.appId = appId
        otpParams.uuid = uuid
        otpParams.contactNumber = mobileNumber
        otpParams.refcode = refcode
        otpParams.otp = otp
        otpParams.channel = channel ?: ""
        val validateUrl = "${otpParams.rootUrl}auth/validate_otp"
        val params = HttpParams()
        // Form parts are added only when both otp and refcode on otpParams are non-null. Otherwise
        // the POST carries no parts.
        otpParams.otp?.let { otpValue ->
            otpParams.refcode?.let { refcodeValue ->
                params.addPart("contact_number", otpParams.contactNumber)
                params.addPart("otp", otpValue)
                params.addPart("refcode", refcodeValue)
                params.addPart("channel", otpParams.channel)
                params.addPart("use", use)
            }
        }
        // append locale and app id as query parameters
        val locale = otpParams.locale
        // validateUrl has no query yet, so this gives .../auth/validate_otp?locale=<locale>,
        // followed by &app_id=<appId> when appId is set.
        val localeUrl = validateUrl + if (validateUrl.contains("?")) "&locale=$locale" else "?locale=$locale"
        val otpAppId = otpParams.appId
        val url = if (otpAppId != null) "$localeUrl&app_id=$otpAppId" else localeUrl
        HttpRequest.Builder(context, url, object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                val result: ConfirmOTPModel? = Gson().fromJson(
                    response.result, object : TypeToken<ConfirmOTPModel>() {}.type
                )
                view?.responseValidateOTP(true, response, result)
            }
            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseValidateOTP(false, response)
            }
        })
            .params(params)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .build()
    }
}
