package com.pelleren.sdk.action.presenter.dashboard

import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.service.model.BzbsResponse

interface DashboardView {
    /** A stored answer arrives first, with success true and no response, when asked for with cache. */
    fun responseDashboard(success: Boolean = false, response: BzbsResponse? = null, result: ArrayList<DashboardModel>? = null) {}
}
