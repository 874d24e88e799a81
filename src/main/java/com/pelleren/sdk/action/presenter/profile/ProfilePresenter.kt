/*
 * Declares the profile calls. Each call takes appId and the token, which default to the stored
 * values and are read again on every call, because Kotlin evaluates default arguments at each
 * call.
 */
package com.pelleren.sdk.action.presenter.profile

import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.ChangeMobileParams
import com.pelleren.sdk.service.model.ProfileParams

/**
 * The signed-in user's profile: read it, update it, switch notifications or the language (a
 * locale id: 1033 English, 1054 Thai), or change the contact number after an OTP.
 */
interface ProfilePresenter {
    fun callApiProfile(appId: String? = BzbsInstance.instance.appId,
                       tokenBzbs: String? = com.pelleren.sdk.action.pref.token,
                       subUrl: String? = null)

    fun callApiUpdateProfile(appId: String? = BzbsInstance.instance.appId,
                             tokenBzbs: String? = com.pelleren.sdk.action.pref.token,
                             profileParams: ProfileParams)

    fun callApiNotification(appId: String? = BzbsInstance.instance.appId,
                            tokenBzbs: String? = com.pelleren.sdk.action.pref.token,
                            openNotification: Boolean)

    /**
     * This parameter is itself named token, so its default must name the stored property by its
     * full path; a bare token here would refer to the parameter itself.
     */
    fun callApiLanguage(appId: String? = BzbsInstance.instance.appId,
                        token: String? = com.pelleren.sdk.action.pref.token,
                        locale: String)

    fun callApiChangeMobileNumber(appId: String? = BzbsInstance.instance.appId,
                                  tokenBzbs: String? = com.pelleren.sdk.action.pref.token,
                                  params: ChangeMobileParams)
}
