/*
 * Sends a like or unlike through the Like service, with the campaign id and flag set on
 * LikeParams. The answer goes to an optional LikeView.
 */
package com.pelleren.sdk.action.presenter.actions.like

import android.content.Context
import com.pelleren.sdk.action.model.actions.LikeModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.LikeParams
import com.pelleren.sdk.service.service.like.Like

/** Likes or unlikes a campaign (POST or DELETE campaign/ID/likes). */
class LikePresenterImpl(private val context: Context, private val view: LikeView? = null) {

    fun callApiLike(appId: String? = BzbsInstance.instance.appId, tokenBzbs: String? = token, id: String, isLike: Boolean) {
        Like.instance().params(LikeParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.campaignId = id
            this.like = isLike
        }).callback(context, object : Response<LikeModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: LikeModel?) {
                // LikeView takes non-null arguments, so a missing parsed result becomes an empty
                // LikeModel.
                view?.responseLike(true, response, result ?: LikeModel())
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                // On failure a missing response becomes an empty BzbsResponse and the model is
                // always a fresh LikeModel. The view therefore gets non-null arguments with
                // success false.
                view?.responseLike(false, response ?: BzbsResponse(), LikeModel())
            }
        }, LikeModel::class.java)
    }
}
