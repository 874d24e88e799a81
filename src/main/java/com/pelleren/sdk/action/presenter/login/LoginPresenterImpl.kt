/*
 * Runs the SDK's login flows for an Android screen. Each callApi method records which LoginType is
 * in progress, copies its arguments into a fresh params object and hands it to the matching
 * BzbsInstance.login() service. All of these login calls share one response handler. On success
 * that handler passes the returned LoginModel to the pref save helpers. It then reports to the
 * optional LoginView with the recorded type and clears that type, so loginType only matters while
 * a call awaits its answer. Unlinking Facebook uses a direct DELETE request with its own listener
 * instead.
 */
package com.pelleren.sdk.action.presenter.login

import android.content.Context

import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.saveWToken
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.responseGenericListener
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.LoginDeviceParams
import com.pelleren.sdk.service.model.LoginFbParams
import com.pelleren.sdk.service.model.LoginGoogleParams
import com.pelleren.sdk.service.model.LoginLineParams
import com.pelleren.sdk.service.model.LoginUserParams
import com.pelleren.sdk.service.service.login.LoginType

/**
 * The view is optional; without one, successful results still go through the pref helpers, but
 * nothing is notified.
 */
class LoginPresenterImpl(
    private val context: Context,
    private val view: LoginView? = null
) : LoginPresenter {
    /**
     * Set at the start of each device, Facebook, Google or username call and read back by the
     * shared response. A second call made before the first answer arrives replaces it.
     */
    private var loginType: LoginType? = null

    /**
     * One listener object serves every login call, so the login type has to live in a field rather
     * than be captured per call.
     */
    private val response: Response<LoginModel> = object : Response<LoginModel>() {
        override fun onSuccessfully(response: BzbsResponse, result: LoginModel?) {
            // The result and each value taken from it reach the pref helpers before the view hears
            // of success. A null result is still passed on, as null, via the safe calls.
            result.save()
            result?.token.saveToken()
            result?.detail?.ewalletToken.saveWToken()
            result?.version.save()
            view?.responseLogin(true, response, result, loginType = this@LoginPresenterImpl.loginType)
            // Cleared after notifying, so the view sees the type of the call that just finished
            // and a stale type is not reused.
            loginType = null
        }

        override fun onFailure(response: BzbsResponse) {
            // The base failure handling runs first; then the view gets success false and no
            // result.
            super.onFailure(response)
            view?.responseLogin(false, response, null, loginType = this@LoginPresenterImpl.loginType)
            loginType = null
        }

    }

    override fun callApiDevice(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        // Recorded before the request is sent, so the callback can report it.
        loginType = LoginType.DEVICE
        val login = BzbsInstance.login().device()
        val params = LoginDeviceParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.macAddress = macAddress
        // This overload sets no contact, sponsor, carrier, locale or sub-url fields, leaving
        // whatever LoginDeviceParams starts with.
        params.params = customParams
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiDevice(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        loginParams: LoginDeviceParams?,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        loginType = LoginType.DEVICE
        val login = BzbsInstance.login().device()
        // A fresh params object is built rather than sending loginParams itself, so only the
        // fields copied below are taken from it.
        val params = LoginDeviceParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.macAddress = macAddress
        params.params = customParams
        params.contactNumber = loginParams?.contactNumber
        params.sponsorId = loginParams?.sponsorId
        params.carrier = loginParams?.carrier
        // Falls back to "-" when loginParams or its locale is null: loginParams = null sends "-",
        // while a locale of "th" is sent unchanged.
        params.locale = loginParams?.locale ?: "-"
        params.subUrl = loginParams?.subUrl
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiFacebook(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        fbToken: String,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        loginType = LoginType.FACEBOOK
        val login = BzbsInstance.login().facebook()
        val params = LoginFbParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.fbToken = fbToken
        params.macAddress = macAddress
        params.params = customParams
        // Like the shorter device overload, no contact, sponsor, carrier, locale, sub-url or
        // bzbsToken fields are set here.
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiGoogle(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        ggToken: String,
        loginParams: LoginGoogleParams?,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        loginType = LoginType.GOOGLE
        val login = BzbsInstance.login().google()
        val params = LoginGoogleParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.ggToken = ggToken
        params.macAddress = macAddress
        params.params = customParams
        params.contactNumber = loginParams?.contactNumber
        params.sponsorId = loginParams?.sponsorId
        params.carrier = loginParams?.carrier
        params.locale = loginParams?.locale ?: "-"
        params.subUrl = loginParams?.subUrl
        // bzbsToken is copied for Google and the longer Facebook overload, but not for username
        // logins.
        params.bzbsToken = loginParams?.bzbsToken
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiFacebook(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        fbToken: String,
        loginParams: LoginFbParams?,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        loginType = LoginType.FACEBOOK
        val login = BzbsInstance.login().facebook()
        val params = LoginFbParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.fbToken = fbToken
        params.macAddress = macAddress
        params.params = customParams
        params.contactNumber = loginParams?.contactNumber
        params.sponsorId = loginParams?.sponsorId
        params.carrier = loginParams?.carrier
        params.locale = loginParams?.locale ?: "-"
        params.subUrl = loginParams?.subUrl
        params.bzbsToken = loginParams?.bzbsToken
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiUsername(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        username: String,
        password: String,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        loginType = LoginType.USERNAME
        val login = BzbsInstance.login().username()
        val params = LoginUserParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.macAddress = macAddress
        params.params = customParams
        params.username = username
        params.password = password
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    override fun callApiUsername(
        prefix: String,
        appId: String,
        uuid: String,
        macAddress: String,
        deviceToken: String,
        username: String,
        loginParams: LoginUserParams?,
        password: String,
        customParams: HttpParams?,
        useVersion: Boolean
    ) {
        // In this overload password comes after loginParams in the argument order, unlike the
        // shorter one, so positional callers must match it.
        loginType = LoginType.USERNAME
        val login = BzbsInstance.login().username()
        val params = LoginUserParams()
        params.prefix = prefix
        params.appId = appId
        params.uuid = uuid
        params.deviceToken = deviceToken
        params.macAddress = macAddress
        params.params = customParams
        params.username = username
        params.password = password
        params.contactNumber = loginParams?.contactNumber
        params.sponsorId = loginParams?.sponsorId
        params.carrier = loginParams?.carrier
        params.locale = loginParams?.locale ?: "-"
        params.subUrl = loginParams?.subUrl
        params.useVersion = useVersion
        login.params(params).callback(context, response, LoginModel::class.java)
    }

    /**
     * Sends a DELETE to url with "auth/facebook" appended directly, so url must end with its
     * separator: a base ending in "/api/" gives ".../api/auth/facebook". The token header comes
     * from the pref token and the app id from BzbsInstance.instance. The outcome goes to
     * responseRemoveFacebook rather than the shared login handler.
     */
    override fun callRemoveFacebook(url: String, appId: String?, tokenBzbs: String?) {
        HttpRequest.Builder(context,"${url}auth/facebook",
            responseGenericListener(object : Response<LoginModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: LoginModel?) {
                    view?.responseRemoveFacebook(true, response)
                }
                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseRemoveFacebook(false, response)

                }

            }, LoginModel::class.java))
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.DELETE)
            .appId(BzbsInstance.instance.appId)
            .build()
    }

    /**
     * Sets no loginType, so the view receives whatever the field currently holds, which is null
     * after an earlier login has completed.
     */
    override fun callApiLineLogin(prefix: String, appId: String, line_access_token: String?, id_token: String?, useVersion: Boolean) {
        val login = BzbsInstance.login().line()
        val params = LoginLineParams()
        // Null tokens are skipped so LoginLineParams keeps its own values for them.
        if (line_access_token != null) params.line_access_token = line_access_token
        if (id_token != null) params.id_token = id_token
        params.prefix = prefix
        params.appId = appId
        params.useVersion = useVersion
        login.params(params)
            .callback(context, response, LoginModel::class.java)
    }
}
