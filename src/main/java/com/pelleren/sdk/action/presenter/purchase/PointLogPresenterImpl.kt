/*
 * Sends one point-log page request through PointLog, with every argument copied into fresh params,
 * and passes the answer to the view.
 */
package com.pelleren.sdk.action.presenter.purchase

import android.content.Context
import com.pelleren.sdk.action.model.purchase.PointLogModel
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PointLogParams
import com.pelleren.sdk.service.service.history.PointLog

class PointLogPresenterImpl(private val context: Context, private val view: PointLogView? = null) : PointLogPresenter {

    override fun callApiPointLog(appId: String?, tokenBzbs: String?, type: String, month: String?, lastRowKey: String?) {
        PointLog.instance().params(PointLogParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.type = type
            this.month = month
            this.lastRowKey = lastRowKey
        }).callback(context, object : Response<ArrayList<PointLogModel>>() {
            // Only success and failure are handled; there is no cache override, so no stored
            // answer reaches the view.
            override fun onSuccessfully(response: BzbsResponse, result: ArrayList<PointLogModel>?) {
                view?.responsePointLog(true, response, result)
            }

            // The base onFailure runs before the view is told false with no result.
            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responsePointLog(false, response)
            }
        }, PointLogModel::class.java)
    }
}
