/*
 * Asks the Dashboard service for a named dashboard's items and reports them to an optional
 * DashboardView. All arguments are copied onto DashboardParams. The Response has three paths:
 * network success, failure, and a cached copy delivered through cache().
 */
package com.pelleren.sdk.action.presenter.dashboard

import android.content.Context
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.DashboardParams
import com.pelleren.sdk.service.service.dashboard.Dashboard

class DashboardPresenterImpl(private val context: Context, private val view: DashboardView? = null) : DashboardPresenter {

    override fun callApiDashboard(appId: String?, dashboardName: String, cache: Boolean, tokenBzbs: String?, custom: Boolean, tag: String?) {
        Dashboard.instance().params(DashboardParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.appName = dashboardName
            this.cache = cache
            this.custom = custom
            this.tag = tag
        }).callback(context, object : Response<ArrayList<DashboardModel>>() {
            override fun onSuccessfully(response: BzbsResponse, result: ArrayList<DashboardModel>?) {
                view?.responseDashboard(true, response, result)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseDashboard(false, response)
            }

            override fun cache(response: String?) {
                super.cache(response)
                // ActionCommon parses the cached text with Gson into the list. A null or
                // unparsable cache still reaches the view as success true with a null response and
                // a null result.
                ActionCommon.responseResult(response) { result: ArrayList<DashboardModel>? -> view?.responseDashboard(true, null, result) }
            }
        }, DashboardModel::class.java)
    }
}
