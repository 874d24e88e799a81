/*
 * Builds and sends one POST request for user sign-up, either a contact check or a full
 * registration, depending on the RegisterParams it is given. A caller first calls params(), which
 * puts those parameters on a freshly created shared instance. It then calls one of the public
 * callback overloads. Every overload reads the shared instance, so another params() call in
 * between replaces what gets sent.
 */
package com.pelleren.sdk.service.service.register

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.RegisterParams
import com.pelleren.sdk.service.service.BaseService

class Register : BaseService() {

  private var params: RegisterParams? = null

  companion object {
    private var instance = Register()
    /**
     * Returns the single shared Register; isNew = true first replaces it, which drops any params
     * stored on the old one.
     */
    fun instance(isNew: Boolean = false): Register {
      if (isNew) instance = Register()
      return instance
    }
  }

  /**
   * Stores params on a new shared instance rather than on the receiver, and returns that instance
   * so that callback can be chained.
   */
  fun params(params: RegisterParams): Register {
    instance(true).params = params
    return instance()
  }

  fun callback(
      mContext: Context? = null, listener: ResponseListener? = null) {
    return callback(mContext, listener, null, null)
  }

  fun <T> callback(mContext: Context? = null, listenerParse: Response<T>, service: Class<*>) {
    return callback(mContext, null, listenerParse, service)
  }

  private fun callback(
      mContext: Context?,
      listener: ResponseListener?,
      listenerParse: Response<*>?,
      service: Class<*>?,
  ) {

    // Without params nothing is sent and no listener is called.
    if (null != instance().params) {
      val params = instance().params!!

      var url = "${params.rootUrl}main/verify_register"

      val httpParams = HttpParams()

      // Without any password only the contact data is verified; otherwise the full registration is sent
      if (params.password.isNullOrEmpty() && params.confirmPwd.isNullOrEmpty()) {
        httpParams.addPart("contact_number", params.contact_number)
        httpParams.addPart("email", params.email)
      } else {

        url = "${params.rootUrl}auth/register"

        httpParams.addPart("email", params.email)
        params.username?.let { username ->
          httpParams.addPart("username", username)
        }
        params.password?.let { password ->
          httpParams.addPart("password", password)
        }
        params.confirmPwd?.let { confirmpassword ->
          httpParams.addPart("confirmpassword", confirmpassword)
        }
        params.otp?.let { otp ->
          httpParams.addPart("otp", otp)
        }
        params.refCode?.let { refcode ->
          httpParams.addPart("refcode", refcode)
        }
        httpParams.addPart("contact_number", params.contact_number)
        params.termAndCondition?.let { termAndCondition ->
          httpParams.addPart("termandcondition", termAndCondition)
        }
        params.dataPrivacy?.let { dataPrivacy ->
          httpParams.addPart("dataprivacy", dataPrivacy)
        }
      }

      // Extra key/value pairs go into the body for both the contact check and the full
      // registration, after the fixed fields.
      params.params?.let {
        it.keyValueModels?.map {
          httpParams.addPart(it.key, it.value)
        }
      }

      // Neither endpoint path contains '?', so unless rootUrl does, this gives e.g. rootUrl +
      // 'auth/register?locale=en'. The app_id value below can then use '&'.
      url += if (url.contains("?")) {
        "&locale=${params.locale}"
      } else {
        "?locale=${params.locale}"
      }

      params.appId?.let {
        setAppId(it)
        url += "&app_id=${it}"
      }

      // The URL, form parts, token, certificate and whichever listener pair was given are passed
      // to BaseService.execute as a POST.
      execute(mContext, url, params.bzbsToken, params.cert, listener, listenerParse, service, httpParams, HttpRequest.HttpMethod.POST)
    }
  }


}
