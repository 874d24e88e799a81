/*
 * Receives the results of the profile presenter's calls. responseProfile must be implemented and
 * carries the action tag, while responseChangeMobile has an empty default body and is optional.
 */
package com.pelleren.sdk.action.presenter.profile

import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ProfileView {

    fun responseProfile(
        success: Boolean = false,
        response: BzbsResponse? = null,
        result: ProfileModel? = null,
        actionType: ProfileViewActionType = ProfileViewActionType.Get
    )

    fun responseChangeMobile(success: Boolean = false,
                             response: BzbsResponse? = null,
                             result: ChangeMobileModel? = null){}
}
