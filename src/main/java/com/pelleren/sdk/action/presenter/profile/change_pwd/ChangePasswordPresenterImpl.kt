/*
 * Sends a password change request through BzbsInstance and reports the outcome to an optional
 * ChangePasswordView. The request carries the app id, token, both passwords and the module name.
 * The callback maps a non-null SuccessModel to success and any other outcome to failure.
 */
package com.pelleren.sdk.action.presenter.profile.change_pwd

import android.content.Context
import com.pelleren.sdk.action.model.SuccessModel
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.ChangePasswordParams

class ChangePasswordPresenterImpl constructor(private val context: Context, private val view: ChangePasswordView? = null): ChangePasswordPresenter{
    override fun callApiChangePassword(
        appId: String?,
        tokenBzbs: String?,
        oldPwd: String,
        newPwd: String,
        module: String?
    ) {
        BzbsInstance.changePwd()
            .params(ChangePasswordParams().apply {
                this.appId = appId
                this.bzbsToken = tokenBzbs
                this.oldPwd = oldPwd
                this.newPwd = newPwd
                // module must not be null, because the !! throws a NullPointerException while the
                // params are built, before any request is made.
                this.moduleAppName = module!!
            })
            .callback(context, object : Response<SuccessModel>(){
                override fun onSuccessfully(response: BzbsResponse, result: SuccessModel?) {
                    // A reply that arrives without a model is still reported as failure.
                    if(result == null){ view?.responseChangePassword(false, response, null) }
                    else view?.responseChangePassword(true, response, result)
                }

                override fun onFailure(response: BzbsResponse) {
                    super.onFailure(response)
                    view?.responseChangePassword(false, response, null)
                }
            }, SuccessModel::class.java)
    }
}
