package com.pelleren.sdk.action.presenter.fcm

import android.content.Intent

/** Routes the push message an intent carries to its FCMHandlerView callback. */
interface FCMHandlerPresenter {
    fun initNotification(intent: Intent?)
}
