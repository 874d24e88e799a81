package com.pelleren.sdk.action.presenter.dashboard

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/**
 * The items of a named dashboard: GET main/dashboard?app_name=NAME, or dashboard/NAME when custom.
 * tag marks the request.
 */
interface DashboardPresenter {
    fun callApiDashboard(appId: String? = BzbsInstance.instance.appId,
                         dashboardName: String,
                         cache: Boolean = false,
                         tokenBzbs: String? = token,
                         custom: Boolean = false,
                         tag: String? = null)
}
