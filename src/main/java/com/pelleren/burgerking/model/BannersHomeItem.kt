/*
 * Home list item that carries a DashboardModel for banner content.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.dashboard.DashboardModel

class BannersHomeItem(val dashboardModel: DashboardModel) : HomeItemModel()
