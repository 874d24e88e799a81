package com.pelleren.sdk.action.model.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * The error body the server sends with a failed request: {"error":{"id":…,"code":…,"message":"…"}}.
 */
class ErrorModel {
    @SerializedName("error")
    var error: ErrorBean? = null

    class ErrorBean {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("code")
        var code: Int? = null

        @SerializedName("message")
        var message: String? = null
    }

    companion object {
        /** Text that is not an error object gives an ErrorModel with a null error. */
        @JvmStatic
        fun parse(json: String?): ErrorModel =
            try {
                Gson().fromJson(json, ErrorModel::class.java) ?: ErrorModel()
            } catch (e: Exception) {
                ErrorModel()
            }

        /**
         * Tells whether the response carries an error the server wants shown: callback gets true
         * with the error's code and message when the body holds an error with a message, else
         * false and empty texts.
         */
        @JvmStatic
        fun isForceDialog(
            response: BzbsResponse?,
            callback: (has: Boolean, code: String, status: String, error: ErrorBean?) -> Unit
        ) {
            val error = parse(response?.result).error
            val message = error?.message
            if (error != null && !message.isNullOrEmpty()) callback(true, error.code?.toString() ?: "", message, error)
            else callback(false, "", "", error)
        }
    }
}
