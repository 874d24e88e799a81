/*
 * Turns server error responses into user-facing alert dialogs, localized text or string resource
 * ids. A response's result is parsed into an ErrorModel, and its ErrorBean code, id and message
 * pick the wording. handlerError falls back to the raw server message, while getMessage falls back
 * to the generic text_error resource. Two checks look for specific code and id pairs and show an
 * account-deleted dialog. The logout variant first sets a saved preference flag, and while that
 * flag is set it shows nothing; its close button calls intentLogout. Two JvmName wrappers give
 * Java callers plain static functions.
 */
package com.pelleren.burgerking.utils.handler_error

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.pref.isShowDialogLogout
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveShowDialogLogout
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.intentLogout
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.isJsonObject
import com.pelleren.sdk.utils.value

/**
 * Entry point for a raw response. If the response is null, has no result, or its result fails
 * isJsonObject, only callbackOther runs. Otherwise every argument is passed unchanged to
 * ErrorModel.error below.
 */
fun BzbsResponse?.error(
    context: Context,
    title: String? = null,
    content: String? = null,
    negative: String? = null,
    positive: String? = null,
    callbackNegative: (() -> Unit)? = null,
    callbackPositive: (() -> Unit)? = null,
    callbackOther: (() -> Unit)? = null
) {
    val result = this?.result
    // The guard runs before ErrorModel.parse, so parsing is only attempted on text that
    // isJsonObject accepts.
    if (result == null || !isJsonObject(result)) {
        callbackOther?.invoke()
        return
    }
    ErrorModel.parse(result).error(
        context,
        title,
        content,
        negative,
        positive,
        callbackNegative,
        callbackPositive,
        callbackOther
    )
}

/**
 * Shows a dialog only when the model has an error bean with a message. Each explicit title,
 * content or negative label overrides its default: the app name, the text mapped by handlerError,
 * or the close label. If either part is missing, callbackOther runs instead and no dialog appears.
 */
fun ErrorModel?.error(
    context: Context,
    title: String? = null,
    content: String? = null,
    negative: String? = null,
    positive: String? = null,
    callbackNegative: (() -> Unit)? = null,
    callbackPositive: (() -> Unit)? = null,
    callbackOther: (() -> Unit)? = null
) {
    val errorModel = this?.error
    val message = errorModel?.message
    // The message must be non-null because handlerError takes a non-null message and may return it
    // as the dialog text.
    if (errorModel == null || message == null) {
        callbackOther?.invoke()
        return
    }
    AppAlertDialog(context).onBind(
        title = title ?: context.getString(R.string.app_name),
        content = content ?: context.handlerError(
            errorModel.code.value(),
            errorModel.id.value(),
            message
        )
        ,
        negative = negative ?: context.getString(R.string.action_close),
        positive = positive,
        callbackNegative = callbackNegative,
        callbackPositive = callbackPositive
    ).show()
}

/**
 * Maps the status code first, then the id or message within it, using exact string comparisons.
 * For example, code "409" with id "1403" gives menu_detail_alert_quantity. Code "500" matches no
 * branch and returns the message unchanged.
 */
fun Context.handlerError(code: String, id: String, message: String): String {
    return when (code) {
        "400" -> getString(R.string.error_redeem_400)
        "401" -> {
            // Matching is on the lowercased message, so every literal here must itself be
            // lowercase; that is why the mixed-case phrase is lowercased before comparing.
            when (message.lowercase()) {
                "usernotfound" -> getString(R.string.error_auth_login_401_usernotfound)
                "invalid username or password".lowercase(), "invalidusernameorpassword" -> getString(
                    R.string.error_auth_login_401_invalidusernameorpassword
                )

                "this username has already been taken." -> getString(R.string.error_auth_login_401_duplicate_email)
                "unauthorized" -> getString(R.string.error_auth_login_401_unauthorized)
                "register" -> getString(R.string.login_signin_fail)
                "กรุณาเข้าสู่ระบบก่อนใช้งานฟังก์ชั่น" -> getString(R.string.alert_current_password_incorrect)

                else -> {
                    // For a 401 whose message matched nothing above, id "401" chooses between two
                    // fixed texts: one when the message contains "register", the generic error
                    // otherwise. Any other id shows the server message itself.
                    if (id == "401") {
                        if (message.lowercase().contains("register")) {
                            getString(R.string.login_alert_sql)
                        } else {
                            getString(R.string.text_error)
                        }
                    } else {
                        message
                    }
                }
            }
        }

        "403" -> getString(R.string.error_profile_update_403)
        "404" -> getString(R.string.error_profile_update_404)
        "409" -> {
            // Within 409 the id alone decides the text, except for 1416 and 1904, which also
            // inspect the message. Ids 1201 and 2099 share the same string.
            when (id) {
                //coupon
                "1422" -> getString(R.string.error_redeem_409_1422)
                "1409" -> getString(R.string.error_redeem_409_1409)
                "1406" -> getString(R.string.error_redeem_409_1406)
                "4025" -> getString(R.string.error_redeem_409_4025)
                "2076" -> getString(R.string.error_redeem_409_2076)
                "2090" -> getString(R.string.error_redeem_409_2090)
                "1424" -> getString(R.string.error_redeem_409_1424)
                "1905" -> getString(R.string.error_redeem_409_1905)
                "1417" -> getString(R.string.error_redeem_409_1417)
                "1202" -> getString(R.string.error_redeem_409_1202)
                "1410" -> getString(R.string.error_redeem_409_1410)
                "3" -> getString(R.string.error_redeem_409_3)
                "1" -> getString(R.string.error_redeem_409_1)
                "1403" -> getString(R.string.menu_detail_alert_quantity)
                "1416" -> {
                    // An exact equality test, so a message such as "version expired" takes the
                    // else branch.
                    if (message.lowercase() == "expired") {
                        getString(R.string.error_redeem_409_1416_versionexpired)
                    } else {
                        getString(R.string.error_redeem_409_1416)
                    }
                }

                //payment
                "1201" -> getString(R.string.error_auth_wallet_stamp_1201)
                //OTP

                "2089" -> getString(R.string.error_auth_register_409_2089)
                "2091" -> getString(R.string.otp_invalid)
                "2092" -> getString(R.string.alert_otp_server_format)
                "2078" -> getString(R.string.register_mobile_duplicate)
                "2093" -> getString(R.string.error_redeem_409_2093)

                "2" -> getString(R.string.error_redeem_409_2)

                "1423" -> getString(R.string.error_profile_update_409_1423)
                //FCM
                "1904" -> {
                    // A 1904 error whose message lacks "firebase" yields an empty string as the
                    // dialog content.
                    if (message.lowercase().contains("firebase")) {
                        getString(R.string.login_alert_firebase)
                    } else {
                        ""
                    }
                }

                "2100" -> getString(R.string.error_not_found_ewallet_2100)

                "2099" -> getString(R.string.error_auth_wallet_stamp_1201)

                else -> {
                    // Unknown 409 ids show the server's own message.
                    message
                }
            }
        }

        else -> {
            // Codes not listed above show the server's own message.
            message
        }
    }
}


/**
 * Resource-id counterpart of handlerError with the same code and id table. Every unmatched case
 * returns R.string.text_error instead of the raw message, so the result is always a fixed
 * resource. Example: code "401", id "7", message "foo" gives text_error, whereas handlerError
 * would return "foo".
 */
fun ErrorModel.ErrorBean.getMessage(): Int {
    val errorCode = this.code.value()
    val errorId = this.id.value()
    val errorMessage = this.message.value()
    return when (errorCode) {
        "400" -> R.string.error_redeem_400
        "401" -> {
            when (errorMessage.lowercase()) {
                "usernotfound" -> R.string.error_auth_login_401_usernotfound
                "invalid username or password".lowercase(), "invalidusernameorpassword" -> R.string.error_auth_login_401_invalidusernameorpassword
                "this username has already been taken." -> R.string.error_auth_login_401_duplicate_email
                "unauthorized" -> R.string.error_auth_login_401_unauthorized
                "register" -> R.string.login_signin_fail
                "กรุณาเข้าสู่ระบบก่อนใช้งานฟังก์ชั่น" -> R.string.alert_current_password_incorrect

                else -> {
                    // Both branches of the outer else end in text_error unless the id is "401" and
                    // the message contains "register".
                    if (errorId == "401") {
                        if (errorMessage.lowercase().contains("register")) {
                            R.string.login_alert_sql
                        } else {
                            R.string.text_error
                        }
                    } else {
                        R.string.text_error
                    }
                }
            }
        }

        "403" -> R.string.error_profile_update_403
        "404" -> R.string.error_profile_update_404
        "409" -> {
            // The branch order differs from handlerError, but each id appears once, so the order
            // does not change any result.
            when (errorId) {
                //coupon
                "2100" -> R.string.error_not_found_ewallet_2100
                "1422" -> R.string.error_redeem_409_1422
                "1409" -> R.string.error_redeem_409_1409
                "1406" -> R.string.error_redeem_409_1406
                "4025" -> R.string.error_redeem_409_4025
                "2076" -> R.string.error_redeem_409_2076
                "2090" -> R.string.error_redeem_409_2090
                "1424" -> R.string.error_redeem_409_1424
                "1905" -> R.string.error_redeem_409_1905
                "1417" -> R.string.error_redeem_409_1417
                "1202" -> R.string.error_redeem_409_1202
                "1410" -> R.string.error_redeem_409_1410
                "3" -> R.string.error_redeem_409_3
                "1" -> R.string.error_redeem_409_1
                "1403" -> R.string.menu_detail_alert_quantity
                "1416" -> {
                    // Same exact "expired" comparison as in handlerError.
                    if (errorMessage.lowercase() == "expired") {
                        R.string.error_redeem_409_1416_versionexpired
                    } else {
                        R.string.error_redeem_409_1416
                    }
                }

                //payment
                "1201" -> R.string.error_auth_wallet_stamp_1201
                "2099" -> R.string.error_auth_wallet_stamp_1201

                //OTP
                "2089" -> R.string.error_auth_register_409_2089
                "2091" -> R.string.otp_invalid
                "2092" -> R.string.alert_otp_server_format
                "2078" -> R.string.register_mobile_duplicate
                "2093" -> R.string.error_redeem_409_2093

                "2" -> R.string.error_redeem_409_2

                "1423" -> R.string.error_profile_update_409_1423
                //FCM
                "1904" -> {
                    // Unlike handlerError, the non-firebase case returns text_error instead of an
                    // empty string.
                    if (errorMessage.lowercase().contains("firebase")) {
                        R.string.login_alert_firebase
                    } else {
                        R.string.text_error
                    }
                }

                else -> {
                    R.string.text_error
                }
            }
        }

        else -> {
            R.string.text_error
        }
    }
}

/**
 * Always returns a bean: a null bean after parsing, or any exception thrown while parsing, gives a
 * default ErrorBean().
 */
fun BzbsResponse?.toErrorModel(): ErrorModel.ErrorBean {
    return try {
        ErrorModel.parse(this?.result.value()).error ?: ErrorModel.ErrorBean()
    } catch (e: Exception) {
        ErrorModel.ErrorBean()
    }
}

/**
 * Without the distinct JVM name, this function and the extension above would both compile to
 * toErrorModel(BzbsResponse) and clash.
 */
@JvmName("toErrorModelOf") fun toErrorModel(response: BzbsResponse?): ErrorModel.ErrorBean = response.toErrorModel()

/**
 * Returns true only when it showed the dialog, so a caller can stop its own error handling. Any
 * exception while reading the fields is swallowed and reported as false.
 */
fun ErrorModel.ErrorBean.validateAndShowCanceledAccount(context: Context): Boolean {
    try {
        val errorCode = this.code.value()
        val errorId = this.id.value()
        if (errorCode == "403" && errorId == "403") {
            context.showCanceledAccountDialog()
            return true
        }
    } catch (_: Exception) {
        //no-op
    }
    return false
}

fun ErrorModel.ErrorBean.validateAndShowLogout(context: Context): Boolean {
    try {
        val errorCode = this.code.value()
        val errorId = this.id.value()
        // Besides the 409/1905 pair, the dialog is shown only when the flag saved by
        // showLogoutDialog is not yet set and isSkipLogin() is false.
        if (errorCode == "409" && errorId == "1905" && !isShowDialogLogout && !isSkipLogin()) {
            context.showLogoutDialog()
            return true
        }
    } catch (_: Exception) {
        //no-op
    }
    return false
}

/**
 * Same reason as toErrorModelOf: the extension and this function would share the JVM signature
 * (ErrorBean, Context).
 */
@JvmName("validateAndShowLogoutOf") fun validateAndShowLogout(error: ErrorModel.ErrorBean, context: Context): Boolean = error.validateAndShowLogout(context)

/**
 * The close button gets an empty callback, so nothing runs beyond the dialog's own handling.
 */
private fun Context.showCanceledAccountDialog() {
    AppAlertDialog(this).onBind(
        title = null,
        content = getString(R.string.alert_account_has_been_deleted_),
        negative = getString(R.string.action_close),
        callbackNegative = {}
    ).show()
}

private fun Context.showLogoutDialog() {
    // The flag is saved before the dialog is shown, so a second 409/1905 arriving meanwhile fails
    // the isShowDialogLogout check and does not open another dialog.
    saveShowDialogLogout(true)

    // Same text as the canceled-account dialog, but closing it calls intentLogout.
    AppAlertDialog(this).onBind(
        title = null,
        content = getString(R.string.alert_account_has_been_deleted_),
        negative = getString(R.string.action_close),
        callbackNegative = {
            intentLogout()
        }
    ).show()
}
