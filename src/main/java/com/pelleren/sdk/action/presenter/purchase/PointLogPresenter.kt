package com.pelleren.sdk.action.presenter.purchase

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/** One page of the user's point history of a month (GET log/points), after lastRowKey when given. */
interface PointLogPresenter {
    fun callApiPointLog(appId: String? = BzbsInstance.instance.appId,
                        tokenBzbs: String? = token,
                        type: String,
                        month: String?,
                        lastRowKey: String? = null)
}
