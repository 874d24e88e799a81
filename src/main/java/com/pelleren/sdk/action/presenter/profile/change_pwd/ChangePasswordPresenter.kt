package com.pelleren.sdk.action.presenter.profile.change_pwd

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface ChangePasswordPresenter {
    /** A non-empty module changes the password of that module's account instead. */
    fun callApiChangePassword(appId: String? = BzbsInstance.instance.appId,
                              tokenBzbs: String? = token,
                              oldPwd: String,
                              newPwd: String,
                              module: String? = "")
}
