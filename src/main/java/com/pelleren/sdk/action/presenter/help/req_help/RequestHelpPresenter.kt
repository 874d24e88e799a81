/*
 * Declares the help-request API: fetching a help code, listing help requests and posting a new
 * one. Every parameter except the posted message has a default. Callers can therefore omit the app
 * id, token and user id, which are then taken from BzbsInstance and from the pref values token and
 * login.
 */
package com.pelleren.sdk.action.presenter.help.req_help

import com.pelleren.sdk.action.model.request_help.RequestHelpInformation
import com.pelleren.sdk.action.pref.login
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import java.io.File

interface RequestHelpPresenter {

    fun callApiHelpCode(appId: String? = BzbsInstance.getInstance().appId
                        , tokenBzbs: String? = token)

    /**
     * Default arguments are evaluated on each call, so a changed token or login is used without
     * rebuilding the presenter. The userId falls back to an empty string when login or its userId
     * is null.
     */
    fun callApiRequestHelp(appId: String? = BzbsInstance.getInstance().appId
                           , tokenBzbs: String? = token
                           , userId: String = login?.userId?:""
                           , rowKey: String? = null
                           , removeInformation: Boolean = false)

    fun callApiRequestHelp(appId: String? = BzbsInstance.getInstance().appId
                           , tokenBzbs: String? = token
                           , userId: String = login?.userId?:""
                           , rowKey: String? = null
                           , removeInformation: Boolean = false
                           , subUrl: String? = null)

    fun callApiPostRequestHelp(appId: String? = BzbsInstance.getInstance().appId
                               , tokenBzbs: String? = token
                               , userId: String = login?.userId?:""
                               , message: String
                               , image: File? = null
                               , infoParams: RequestHelpInformation? = null
                               , subUrl: String? = null)

}
