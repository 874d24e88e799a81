/*
 * Declares the badge-loading calls. Each parameter defaults to the SDK instance's appId, the
 * stored token or the logged-in user's id, so callers may omit them.
 */
package com.pelleren.sdk.action.presenter.badge

import com.pelleren.sdk.action.pref.login
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface BadgePresenter {
    fun callApiBadge(appId: String? = BzbsInstance.instance.appId,
                     tokenBzbs: String? = token,
                     userId: String? = login?.userId,
                     group: String? = null)

    /**
     * Unlike callApiBadge, this takes no userId, so the user is not passed explicitly.
     */
    fun callApiBadgeUser(appId: String? = BzbsInstance.instance.appId,
                         tokenBzbs: String? = token,
                         group: String? = null)
}
