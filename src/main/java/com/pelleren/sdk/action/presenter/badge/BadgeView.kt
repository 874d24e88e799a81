/*
 * Receives badge results. The default no-op body lets implementers ignore badge responses they
 * don't need.
 */
package com.pelleren.sdk.action.presenter.badge

import com.pelleren.sdk.action.model.badge.BadgeModel
import com.pelleren.sdk.service.model.BzbsResponse

interface BadgeView {
    fun responseBadge(success: Boolean = false,
                      response: BzbsResponse? = null,
                      result: ArrayList<BadgeModel>? = null) {
    }
}
