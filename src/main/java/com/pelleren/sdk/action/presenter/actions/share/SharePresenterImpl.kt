/*
 * Posts a share report to basePath plus share, with the post id and type as form parts, the token
 * as header and the app id. The outcome goes to an optional ShareView. Both paths hand the view
 * non-null objects.
 */
package com.pelleren.sdk.action.presenter.actions.share

import android.content.Context
import com.pelleren.sdk.action.model.actions.ShareModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.responseGenericListener
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse

/** Reports a post the user shared (POST share with postid and type). */
class SharePresenterImpl(private val context: Context, private val view: ShareView? = null) {

    fun callApiShare(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, postid: String, type: String) {
        HttpRequest.Builder(context, "${BzbsInstance.instance.basePath}share",
            responseGenericListener(object : Response<ShareModel>() {
                override fun onSuccessfully(response: BzbsResponse, result: ShareModel?) {
                    // A missing parsed result is replaced by an empty ShareModel, because
                    // ShareView's parameters are non-null.
                    view?.responseShare(true, response, result ?: ShareModel())
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // On failure the view gets success false, an empty BzbsResponse when none came
                    // back, and an empty ShareModel.
                    view?.responseShare(false, response ?: BzbsResponse(), ShareModel())
                }
            }, ShareModel::class.java))
            .tokenHeader(tokenBzbs)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .params(HttpParams().addPart("postid", postid).addPart("type", type))
            .build()
    }
}
