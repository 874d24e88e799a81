/*
 * Declares the mark-all-notifications-read call, defaulting the app id and token from the SDK.
 */
package com.pelleren.burgerking.presenter.noti

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

interface AppNotificationPresenter {

    fun callApiReadNotificationAll(appId:String = BzbsInstance.getInstance().appId,tokenBzbs:String = token)
}
