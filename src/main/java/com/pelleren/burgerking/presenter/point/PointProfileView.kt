/*
 * Receives the point profile outcome: a success flag, the raw response and, on success only, the
 * parsed PointProfileModel.
 */
package com.pelleren.burgerking.presenter.point

import com.pelleren.burgerking.model.PointProfileModel
import com.pelleren.sdk.service.model.BzbsResponse

interface PointProfileView {

    fun responsePointProfile(
            success: Boolean = false,
            response: BzbsResponse? = null,
            result: PointProfileModel? = null)
}
