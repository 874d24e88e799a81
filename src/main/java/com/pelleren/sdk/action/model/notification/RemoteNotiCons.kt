package com.pelleren.sdk.action.model.notification

/** Keys of the extras in which a push message is handed to the screen that opens it. */
object RemoteNotiCons {
    const val KEY_TYPE = "type"
    const val KEY_ID = "id"
    const val KEY_AGENCY = "agency"
    const val KEY_MESSAGE = "message"
    const val KEY_URL = "url"
    const val KEY_STAMP = "stamp"
    const val KEY_STAMP_ID = "stamp_id"
    const val KEY_ISSUER = "issuer"
    const val KEY_BUZZ_KEY = "buzz_key"
    const val KEY_NOTI_TYPE = "noti_type"
    const val KEY_PACKAGE_NO = "package_no"
}
