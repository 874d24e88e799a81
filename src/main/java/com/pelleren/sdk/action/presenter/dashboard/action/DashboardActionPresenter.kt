package com.pelleren.sdk.action.presenter.dashboard.action

import com.pelleren.sdk.action.model.dashboard.DashboardModel

/** Picks what a tap on a dashboard item does from its type, and calls that callback. */
interface DashboardActionPresenter {
    fun click(
        item: DashboardModel,
        openMarketPlace: ((item: DashboardModel, id: String) -> Unit)? = null,
        openCategory: ((item: DashboardModel, cid: String?) -> Unit)? = null,
        none: ((item: DashboardModel) -> Unit)? = null,
        openWeb: ((item: DashboardModel) -> Unit)? = null,
        openApp: ((item: DashboardModel, pkg: String?) -> Unit)? = null,
        openHashtag: ((item: DashboardModel) -> Unit)? = null,
        openHashtagCampaign: ((item: DashboardModel) -> Unit)? = null,
        unknown: (() -> Unit)? = null
    )
}
