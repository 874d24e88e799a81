/*
 * Parameters with keyBuzz, subUrl, message and an image. rowKey returns its stored value when
 * message is empty, otherwise keyBuzz when subUrl is set, otherwise null.
 */
package com.pelleren.sdk.service.model

import android.text.TextUtils
import java.io.File

class ReplyRequestHelpParams : BaseParams() {
    var keyBuzz: String = ""
    var subUrl: String? = null
    var rowKey: String? = null
        get() {
            return if (TextUtils.isEmpty(message)) field
            else if (!TextUtils.isEmpty(subUrl)) keyBuzz
            else null
        }

    var message: String? = null
    var image: File? = null
}
