/*
 * Receives one page of point history; PointLogPresenterImpl passes no result when the call fails.
 */
package com.pelleren.sdk.action.presenter.purchase

import com.pelleren.sdk.action.model.purchase.PointLogModel
import com.pelleren.sdk.service.model.BzbsResponse

interface PointLogView {
    fun responsePointLog(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<PointLogModel>? = null) {}
}
