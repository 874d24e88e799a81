/*
 * Issues point, cart-count and resume requests through BzbsInstance and reports each outcome to
 * the optional ResumeView. Point results are saved before the view hears of them, while cart
 * results are passed straight through. The resume call picks one of two prebuilt Response objects
 * depending on whether a token is present. With a token it parses a full LoginModel and saves the
 * token, version and welcome-page time. Without one it parses only the VersionBean. Both paths
 * derive forceUpdate and newVersion flags for the view.
 */
package com.pelleren.sdk.action.presenter.resume

import android.content.Context
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveWelcomePageTimeLocaleCheck
import com.pelleren.sdk.action.pref.saveWelcomePageTimeSv
import com.pelleren.sdk.action.pref.welcomePageTimeSv
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.AddCartParams
import com.pelleren.sdk.service.model.BaseParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.ResumeParams

class ResumePresenterImpl(private val context: Context, private val view: ResumeView? = null) : ResumePresenter {

    override fun callApiPoint(appId: String?, tokenBzbs: String?) {
        BzbsInstance.myPoint().params(BaseParams().also {
            it.appId = appId
            it.bzbsToken = tokenBzbs
        }).callback(context,
            object : Response<PointModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: PointModel?) {
                    // save is called on the nullable result without a null check, before the view
                    // is notified. A null result reports 0 points.
                    result.save()
                    view?.responseMyPoint(true, response, result, result?.points ?: 0)
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseMyPoint(response = response)
                }
            }, PointModel::class.java)
    }

    override fun callApiCart(appId: String?, tokenBzbs: String?) {
        BzbsInstance.cart().params(AddCartParams().also {
            it.appId = appId
            it.bzbsToken = tokenBzbs
            // This call sets countCart to true. The view receives result?.cartCount, or 0 when
            // there is no result.
            it.countCart = true
        }).callback(context,
            object : Response<CartModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: CartModel?) {
                    view?.responseCartCount(true, response, result, result?.cartCount ?: 0)
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseCartCount(response = response)
                }
            }, CartModel::class.java)
    }

    private var tokenBzbs: String? = null
    override fun callApiResume(
        appId: String?,
        tokenBzbs: String?,
        fbToken: String?,
        deviceToken: String?,
        prefix: String?,
        macAddress: String?,
        uuid: String?,
        notification: Boolean,
        subUrl: String?
    ) {
        this.tokenBzbs = tokenBzbs
        // The callback and the parse class must match. A null or empty token pairs responseSkip
        // with VersionBean; any other token pairs responseToken with LoginModel. Mixing them would
        // hand a callback the wrong type.
        BzbsInstance.resume().params(ResumeParams().also {
            it.appId = appId
            it.bzbsToken = tokenBzbs
            it.fbToken = fbToken
            it.deviceToken = deviceToken
            it.prefix = prefix
            it.macAddress = macAddress
            it.uuid = uuid
            // The single notification argument feeds both device_noti_enable and notification.
            it.device_noti_enable = notification
            it.notification = notification
            // cert is always sent as false, whatever the arguments.
            it.cert = false
            it.subUrl = subUrl
        }).callback(
            context,
            // Without a token only the version info is returned
            if (tokenBzbs.isNullOrEmpty())
                responseSkip
            else
                responseToken
            ,
            if (tokenBzbs.isNullOrEmpty())
                LoginModel.VersionBean::class.java
            else
                LoginModel::class.java
        )
    }

    /**
     * This callback is created once at construction and reused by every resume call. Property
     * initializers finish before any method can run, so it is ready when callApiResume refers to
     * it.
     */
    private val responseToken = object : Response<LoginModel>() {
        override fun onSuccessfully(response: BzbsResponse, result: LoginModel?) {
            if (result == null) {
                // Unlike the register calls, a missing body here still counts as success, with
                // both update flags false.
                view?.responseResumeLogin(true, response, null, false, false)
            } else {
                result.token.saveToken()
                result.version.save()
                val welcomePageTimes = result.version?.welcomePageTimes
                // The comparison must run before the new value is stored. When the server's
                // welcome-page time differs from the saved one, the local check is reset to 0.
                // Saving first would make the two values always equal.
                if (welcomePageTimes != welcomePageTimeSv)
                    0.saveWelcomePageTimeLocaleCheck()
                welcomePageTimes.saveWelcomePageTimeSv()
                // A missing version or isAllowUse counts as not allowed. For example, isAllowUse
                // false gives forceUpdate true and newVersion false, while isAllowUse true with
                // isHasNewVersion true gives forceUpdate false and newVersion true.
                var forceUpdate = !(result.version?.isAllowUse ?: false)
                var newVersion = if (forceUpdate) false else result.version?.isHasNewVersion ?: false
                result.version?.isAllowUse ?: true
                view?.responseResumeLogin(
                    true,
                    response,
                    result,
                    forceUpdate,
                    newVersion
                )
            }
        }

        override fun onFailure(response: BzbsResponse) {
            // After the base handling, the view gets only the response, so success and both flags
            // stay false.
            super.onFailure(response)
            view?.responseResumeLogin(response = response)
        }
    }
    /**
     * This callback handles the token-less path. It saves the version and the welcome-page time
     * but never resets the local welcome-page check.
     */
    private val responseSkip = object : Response<LoginModel.VersionBean>() {
        override fun onSuccessfully(response: BzbsResponse, result: LoginModel.VersionBean?) {
            if (result == null) {
                view?.responseResumeSkipLogin(true, response, null, false, false)
            } else {
                result.save()
                result.welcomePageTimes.saveWelcomePageTimeSv()
                // The flag rules match the token path: a version that is not allowed forces an
                // update and suppresses newVersion.
                var forceUpdate = !result.isAllowUse
                var newVersion = if (forceUpdate) false else result.isHasNewVersion
                view?.responseResumeSkipLogin(true, response, result, forceUpdate, newVersion)
            }
        }

        override fun onFailure(response: BzbsResponse) {
            super.onFailure(response)
            view?.responseResumeSkipLogin(response = response)
        }
    }
}
