/*
 * Sends the SDK's profile requests through BzbsInstance, stores the returned profile and token
 * locally on success, and passes each outcome to an optional ProfileView. Every call follows the
 * same chain: a params object is filled with the app id and token, a Response callback is attached
 * with the Android context and the model class, and the reply arrives in onSuccessfully, onFailure
 * or cache. The fetch, update, notification and language calls all use the profile endpoint. They
 * differ in the updateProfile flag, the fields they send and the ProfileViewActionType tag the
 * view receives. Changing the mobile number uses a separate endpoint and has no cache path.
 */
package com.pelleren.sdk.action.presenter.profile

import android.content.Context
import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.ChangeMobileParams
import com.pelleren.sdk.service.model.ProfileParams

/**
 * The view may be null, and every callback reaches it through a safe call, so the profile and
 * token are still saved when no view is attached.
 */
class ProfilePresenterImpl  constructor(private val context: Context, val view: ProfileView? = null): ProfilePresenter {

    private var actionType: ProfileViewActionType = ProfileViewActionType.Get

    override fun callApiChangeMobileNumber(
        appId: String?,
        tokenBzbs: String?,
        params: ChangeMobileParams
    ) {
        // A fresh ChangeMobileParams is built rather than reusing the argument. Only the listed
        // fields of params are sent, and the appId and tokenBzbs arguments replace whatever the
        // argument held.
        BzbsInstance.changeMobile()
            .params(ChangeMobileParams().apply {
                this.appId = appId
                this.bzbsToken = tokenBzbs
                this.newContactNumber = params.newContactNumber
                this.otp = params.otp
                this.refcode = params.refcode
                this.idCard = params.idCard
            })
            .callback(context, object : Response<ChangeMobileModel>(){
                override fun onSuccessfully(response: BzbsResponse, result: ChangeMobileModel?) {
                    // A reply without a model is reported as failure even though it came through
                    // onSuccessfully. With a model, the returned token is saved before the view is
                    // notified.
                    if(result != null) {
                        saveToken(result.token)
                        view?.responseChangeMobile(
                            true,
                            response,
                            result
                        )
                    }else{
                        view?.responseChangeMobile(
                            false,
                            response,
                            null
                        )
                    }
                }

                override fun onFailure(response: BzbsResponse) {
                    // The base onFailure runs first. The view then gets false with the raw
                    // response and no model, and the same pattern repeats in every call below.
                    super.onFailure(response)
                    view?.responseChangeMobile(
                        false,
                        response,
                        null
                    )
                }
            }, ChangeMobileModel::class.java)
    }

    override fun callApiProfile(
        appId: String?, tokenBzbs: String?, subUrl: String?
    ) {
        BzbsInstance.profile()
            .params(ProfileParams().apply {
                this.appId = appId
                this.bzbsToken = tokenBzbs
                this.subUrl = subUrl
            })
            .callback(context, object : Response<ProfileModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: ProfileModel?) {
                    // The model is saved only when present, but the view is told success even for
                    // a null result, so a view must check result itself.
                    result?.let { save(it) }

                    view?.responseProfile(
                        true,
                        response,
                        result,
                        ProfileViewActionType.Get
                    )

                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseProfile(
                        false,
                        response,
                        null,
                        ProfileViewActionType.Get
                    )
                }

                // A cached reply arrives as raw text and is passed to ActionCommon.responseResult,
                // whose callback yields a ProfileModel. The view then receives success with a null
                // BzbsResponse, which is how cached data differs from a live reply here.
                override fun cache(response: String) {
                    super.cache(response)

                    ActionCommon.responseResult(response) { cached: ProfileModel? ->
                        view?.responseProfile(true, null, cached, ProfileViewActionType.Get)
                    }
                }

            }, ProfileModel::class.java)
    }

    override fun callApiUpdateProfile(
        appId: String?,
        tokenBzbs: String?,
        params: ProfileParams
    ) {
        // The caller's params object is changed in place, not copied, so it still carries the
        // appId, token and updateProfile flag after this call. Setting updateProfile to true is
        // what separates this request from the plain fetch in callApiProfile, which uses the same
        // endpoint.
        params.apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.updateProfile = true
        }
        BzbsInstance.profile()
            .params(params)
            .callback(context, object : Response<ProfileModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: ProfileModel?) {
                    // Both the full returned profile and, when present, its token are stored. The
                    // notification and language calls instead keep the stored profile and copy
                    // only the token into it.
                    result?.let { save(it) }
                    result?.token?.let { saveToken(it) }
                    view?.responseProfile(
                        true,
                        response,
                        result,
                        ProfileViewActionType.Update
                    )
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseProfile(
                        false,
                        response,
                        null,
                        ProfileViewActionType.Update
                    )
                }

                override fun cache(response: String) {
                    super.cache(response)

                    ActionCommon.responseResult(response) { cached: ProfileModel? ->
                        view?.responseProfile(true, null, cached, ProfileViewActionType.Update)
                    }
                }

            }, ProfileModel::class.java)
    }

    override fun callApiNotification(appId: String?, tokenBzbs: String?, openNotification: Boolean) {
        BzbsInstance.profile()
            .params(ProfileParams().apply {
                this.appId = appId
                this.bzbsToken = tokenBzbs
                this.notification = openNotification
                this.updateProfile = true
                // The stored profile's locale is sent with the new notification flag. The literal
                // "1033" is used when no profile is stored or its locale is null.
                this.locale = profile?.locale ?: "1033"
            })
            .callback(context, object : Response<ProfileModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: ProfileModel?) {
                    // Only the token is copied from the result into the stored profile, together
                    // with the notification setting that was sent, and the profile is then re-saved.
                    // A null result or null token clears the stored profile's token field.
                    profile?.token = result?.token
                    profile?.isNotificationEnable = openNotification
                    save(profile)
                    result?.token?.let { saveToken(it) }
                    view?.responseProfile(
                        true,
                        response,
                        result,
                        ProfileViewActionType.Update
                    )
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseProfile(
                        false,
                        response,
                        null,
                        ProfileViewActionType.Update
                    )
                }

                override fun cache(response: String) {
                    super.cache(response)

                    ActionCommon.responseResult(response) { cached: ProfileModel? ->
                        view?.responseProfile(true, null, cached, ProfileViewActionType.Update)
                    }
                }

            }, ProfileModel::class.java)
    }

    override fun callApiLanguage(
        appId: String?,
        tokenBzbs: String?,
        locale: String
    ) {
        BzbsInstance.profile()
            .params(ProfileParams().apply {
                this.appId = appId
                this.bzbsToken = tokenBzbs
                this.locale = locale
                // The stored notification setting is resent with the new locale and defaults to
                // true when no profile is stored, just as callApiNotification resends the locale.
                this.notification = profile?.isNotificationEnable  ?: true
                this.updateProfile = true
            })
            .callback(context, object : Response<ProfileModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: ProfileModel?) {
                    // As with notifications, only the token is taken from the result, and the sent
                    // locale is stored. The token is null when the result or its token is null.
                    profile?.token = result?.token
                    profile?.locale = locale
                    save(profile)
                    result?.token?.let { saveToken(it) }
                    view?.responseProfile(
                        true,
                        response,
                        result,
                        ProfileViewActionType.Language
                    )
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseProfile(
                        false,
                        response,
                        null,
                        ProfileViewActionType.Language
                    )
                }

                override fun cache(response: String) {
                    super.cache(response)

                    // Cached data is also tagged Language, so the view handles it in the same
                    // branch as a live language change.
                    ActionCommon.responseResult(response) { cached: ProfileModel? ->
                        view?.responseProfile(true, null, cached, ProfileViewActionType.Language)
                    }
                }

            }, ProfileModel::class.java)
    }
}
