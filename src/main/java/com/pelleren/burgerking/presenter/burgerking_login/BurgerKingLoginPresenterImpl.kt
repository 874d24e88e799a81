/*
 * Signs a user in through Facebook or Google in two network steps: resume the session, then post a
 * login form. Each public method first gathers device and app details into its own params object
 * and passes them to callResume. Only when the resume succeeds does it build the multipart
 * HttpParams and send a POST. A successful login parses the result into a LoginModel, stores it
 * and its token, then reports to the view. A failure at either step reports false. Because view is
 * optional and every call on it is a safe call, results are dropped when no view is given.
 */
package com.pelleren.burgerking.presenter.burgerking_login

import android.content.Context
import android.os.Build
import com.pelleren.burgerking.model.LoginInfoParams
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.tokenFCM
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.LoginFbParams
import com.pelleren.sdk.service.model.LoginGoogleParams
import com.pelleren.sdk.service.model.LoginParams
import com.pelleren.sdk.service.model.ResumeParams
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getCarrier
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.value
import com.facebook.AccessToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BurgerKingLoginPresenterImpl(
  val context: Context,
  val view: BurgerKingLoginView? = null
) : BurgerKingLoginPresenter {
  override fun callApiConnectFacebook(
    appId: String?,
    tokenBzbs: String?
  ) {
    val params = LoginFbParams()
    // The prefix is joined to the app's versionName with no separator to form client_version, so
    // versionName "1.2.0" gives "android_burgerking1.2.0".
    params.prefix = "android_burgerking"

    params.appId = BzbsInstance.getInstance().appId.value()
    params.uuid = context.getAndroidId()
    // The device token is read from the stored FCM preference at call time, so a token saved later
    // is not picked up by this request.
    params.deviceToken = tokenFCM
    // The Facebook token comes from the SDK's current session, not from the caller.
    params.fbToken = AccessToken.getCurrentAccessToken()?.token.value()
    params.macAddress = context.getMacAddress()
    params.carrier = context?.getCarrier().value()

    // Resume the session first; the login request is sent only when it succeeds
    callResume(context = context, params = params) { success ->
      if (success) {
        // This is read inside the callback, so the value params holds once the resume finishes is
        // the one used for pinning.
        val cert = params.cert
        val httpParams = HttpParams()

        // Fields wrapped in ?.let are left out of the form when null. The plain params.let lines
        // below always add their part.
        params.appId?.let { httpParams.addPart("app_id", it) }
        // When versionName is null, the whole client_version part is skipped.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        params.prefix?.let { prefix ->
          versionName?.let { "$prefix$versionName" }?.let { value ->
            httpParams.addPart("client_version", value)
          }
        }
        params.uuid?.let { httpParams.addPart("uuid", it) }
        httpParams.addPart("os", "android ${Build.VERSION.RELEASE}")
        httpParams.addPart("platform", "${Build.MANUFACTURER} ${Build.MODEL}")
        params.sponsorId?.let { httpParams.addPart("sponsorId", it) }
        params.fbToken?.let { httpParams.addPart("access_token", it) }
        params.deviceToken?.let { httpParams.addPart("device_token", it) }
        // The mac_address part calls getMacAddress again here instead of reusing
        // params.macAddress.
        params.let { httpParams.addPart("device_noti_enable", params.device_noti_enable) }
        params.let { httpParams.addPart("notification", params.notification) }
        params.let { httpParams.addPart("mac_address", context.getMacAddress()) }
        params.carrier?.let { httpParams.addPart("carrier", it) }
        params.contactNumber?.let { httpParams.addPart("contact_number", it) }
        params.let { httpParams.addPart("transfer_points", params.transfer_points) }
        // The caller's tokenBzbs goes into the body as the JSON of LoginInfoParams. It is also
        // sent through tokenHeader below.
        params.let {
          val loginInfoParams = LoginInfoParams()
          loginInfoParams.token = tokenBzbs
          httpParams.addPart("info", loginInfoParams.json())
        }
        params.let { httpParams.addPart("device_locale", params.locale) }

        // The form's app_id comes from BzbsInstance, while .appId(appId) uses the caller's
        // argument, so the two can differ.
        HttpRequest
          .Builder(
            context,
            "https://api.example/auth/login",
            object : ResponseListener() {
              override fun onSuccessfully(response: BzbsResponse) {
                val loginModelType = object : TypeToken<LoginModel>() {}.type

                // Gson returns null for a null result string, so a successful response can still
                // yield a null LoginModel. In that case save and saveToken receive null and the
                // view gets success with a null result.
                val loginModel: LoginModel? =
                  Gson().fromJson<LoginModel?>(response.getResult(), loginModelType)
                // The model and token are stored before the view is told, so the view can read the
                // saved session in its callback.
                save(loginModel)
                saveToken(loginModel?.token)

                view?.responseConnectFacebook(true, response, loginModel)
              }

              override fun onFailure(response: BzbsResponse?) {
                // The base listener handles the failure first, then the view is told with the raw
                // response and no model.
                super.onFailure(response)
                view?.responseConnectFacebook(false, response, null)
              }

            }
          )
          .params(httpParams)
          .appId(appId)
          .tokenHeader(tokenBzbs)
          .method(HttpRequest.HttpMethod.POST)
          .sslPinning(cert)
          .build()
      } else {
        // The resume failed, so no login request is sent and the view gets only false, with a null
        // response and result.
        view?.responseConnectFacebook(false)
      }
    }
  }

  /**
   * Follows the same flow as callApiConnectFacebook, with three differences. The caller's idToken
   * is sent as id_token, the request goes to the Google login endpoint, and results go to
   * responseConnectGoogle.
   */
  override fun callApiConnectGoogle(
    appId: String?,
    tokenBzbs: String?,
    idToken: String?
  ) {
    val params = LoginGoogleParams()
    params.prefix = "android_burgerking"

    params.appId = BzbsInstance.getInstance().appId.value()
    params.uuid = context.getAndroidId()
    params.deviceToken = tokenFCM
    params.ggToken = idToken
    params.macAddress = context.getMacAddress()
    params.carrier = context?.getCarrier().value()

    // Resume the session first; the login request is sent only when it succeeds
    callResume(context = context, params = params) { success ->
      if (success) {
        val cert = params.cert
        val httpParams = HttpParams()

        params.appId?.let { httpParams.addPart("app_id", it) }
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        params.prefix?.let { prefix ->
          versionName?.let { "$prefix$versionName" }?.let { value ->
            httpParams.addPart("client_version", value)
          }
        }
        params.uuid?.let { httpParams.addPart("uuid", it) }
        httpParams.addPart("os", "android ${Build.VERSION.RELEASE}")
        httpParams.addPart("platform", "${Build.MANUFACTURER} ${Build.MODEL}")
        params.sponsorId?.let { httpParams.addPart("sponsorId", it) }
        // The Google token is sent under id_token, where the Facebook flow uses access_token.
        params.ggToken?.let { httpParams.addPart("id_token", it) }
        params.deviceToken?.let { httpParams.addPart("device_token", it) }
        params.let { httpParams.addPart("device_noti_enable", params.device_noti_enable) }
        params.let { httpParams.addPart("notification", params.notification) }
        params.let { httpParams.addPart("mac_address", context.getMacAddress()) }
        params.carrier?.let { httpParams.addPart("carrier", it) }
        params.contactNumber?.let { httpParams.addPart("contact_number", it) }
        params.let { httpParams.addPart("transfer_points", params.transfer_points) }
        params.let {
          val loginInfoParams = LoginInfoParams()
          loginInfoParams.token = tokenBzbs
          httpParams.addPart("info", loginInfoParams.json())
        }
        params.let { httpParams.addPart("device_locale", params.locale) }

        HttpRequest
          .Builder(
            context,
            "https://api.example/auth/google_login",
            object : ResponseListener() {
              override fun onSuccessfully(response: BzbsResponse) {
                val loginModelType = object : TypeToken<LoginModel>() {}.type

                val loginModel: LoginModel? =
                  Gson().fromJson<LoginModel?>(response.getResult(), loginModelType)
                save(loginModel)
                saveToken(loginModel?.token)

                view?.responseConnectGoogle(true, response, loginModel)
              }

              override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseConnectGoogle(false, response, null)
              }

            }
          )
          .params(httpParams)
          .appId(appId)
          .tokenHeader(tokenBzbs)
          .method(HttpRequest.HttpMethod.POST)
          .sslPinning(cert)
          .build()
      } else {
        view?.responseConnectGoogle(false)
      }
    }
  }

  /**
   * Copies the shared login fields into ResumeParams, runs the SDK resume call and reduces its
   * outcome to a boolean. The resume response itself is not passed on to the caller.
   */
  private fun callResume(
    context: Context,
    params: LoginParams,
    callback: (success: Boolean) -> Unit
  ) {
    val resume = BzbsInstance.resume()
    val paramsResume = ResumeParams()
    paramsResume.prefix = params.prefix
    paramsResume.uuid = params.uuid
    paramsResume.deviceToken = params.deviceToken
    paramsResume.bzbsToken = params.bzbsToken
    paramsResume.macAddress = params.macAddress
    paramsResume.appId = params.appId
    paramsResume.locale = params.locale
    resume.params(paramsResume)
      .callback(context, object : ResponseListener() {
        override fun onSuccessfully(response: BzbsResponse) {
          callback.invoke(true)
        }

        override fun onFailure(response: BzbsResponse?) {
          // The base failure handling runs before the login step is abandoned.
          super.onFailure(response)
          callback.invoke(false)
        }
      })
  }
}
