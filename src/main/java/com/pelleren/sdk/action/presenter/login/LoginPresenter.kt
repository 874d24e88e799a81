package com.pelleren.sdk.action.presenter.login

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.LoginDeviceParams
import com.pelleren.sdk.service.model.LoginFbParams
import com.pelleren.sdk.service.model.LoginGoogleParams
import com.pelleren.sdk.service.model.LoginLineParams
import com.pelleren.sdk.service.model.LoginUserParams

/**
 * Signs in as a device, with Facebook, Google, LINE or a user name and password. prefix names the
 * client (e.g. "android_app"), uuid is the device id and deviceToken the push token. With
 * useVersion the app version is checked first. The overloads that take login params copy the
 * contact number, sponsor, carrier, locale and sub url from them.
 */
interface LoginPresenter {
    fun callApiDevice(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String,
                      customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiDevice(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String,
                      loginParams: LoginDeviceParams?, customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiFacebook(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String, fbToken: String,
                        customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiFacebook(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String, fbToken: String,
                        loginParams: LoginFbParams?, customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiGoogle(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String, ggToken: String,
                      loginParams: LoginGoogleParams? = null, customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiUsername(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String,
                        username: String, password: String, customParams: HttpParams? = null, useVersion: Boolean = false)

    fun callApiUsername(prefix: String, appId: String, uuid: String, macAddress: String, deviceToken: String,
                        username: String, loginParams: LoginUserParams?, password: String,
                        customParams: HttpParams? = null, useVersion: Boolean = false)

    /** Unlinks Facebook from the user; url is the root url, ending with "/". */
    fun callRemoveFacebook(url: String, appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token)

    fun callApiLineLogin(prefix: String, appId: String, line_access_token: String?, id_token: String?, useVersion: Boolean = false)
}
