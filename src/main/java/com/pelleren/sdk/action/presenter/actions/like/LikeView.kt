/*
 * Gets the like answer; LikePresenterImpl never passes null here.
 */
package com.pelleren.sdk.action.presenter.actions.like

import com.pelleren.sdk.action.model.actions.LikeModel
import com.pelleren.sdk.service.model.BzbsResponse

interface LikeView {
    fun responseLike(success: Boolean, response: BzbsResponse, like: LikeModel)
}
