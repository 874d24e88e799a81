package com.pelleren.sdk.service.model

import java.io.File

/**
 * Lists the user's help requests, or posts message (and image) as a new one. The set functions
 * serve callers that fill the params Java-style.
 */
class RequestHelpParams : BaseParams() {
    var subUrl: String? = null
    var userId: String? = null
    var rowKey: String? = null
    var buzzKey: String? = null
    var message: String? = null
    var image: File? = null

    @JvmName("applySubUrl")
    fun setSubUrl(subUrl: String?) { this.subUrl = subUrl }

    @JvmName("applyUserId")
    fun setUserId(userId: String?) { this.userId = userId }

    @JvmName("applyRowKey")
    fun setRowKey(rowKey: String?) { this.rowKey = rowKey }

    @JvmName("applyMessage")
    fun setMessage(message: String?) { this.message = message }

    @JvmName("applyImage")
    fun setImage(image: File?) { this.image = image }
}
