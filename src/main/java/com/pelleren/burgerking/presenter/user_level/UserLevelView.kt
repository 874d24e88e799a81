/*
 * Receives the user-level outcome; the defaults let a caller pass only a failure flag and a
 * response, leaving result null.
 */
package com.pelleren.burgerking.presenter.user_level

import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.sdk.service.model.BzbsResponse

interface UserLevelView {
    fun responseUserLevel(success: Boolean = false,
                          response: BzbsResponse? = null,
                          result: UserLevelModel? = null)
}
