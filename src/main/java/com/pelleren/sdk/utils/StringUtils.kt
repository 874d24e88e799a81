/*
 * Formats values as display strings, builds image, badge and parcel URLs, turns HTML into plain
 * text, parses JSON with Gson and reorders tokens. value() is the shared fallback formatter that
 * fromHtml uses. The profile-image helpers read the Facebook SDK's current token and profile to
 * choose which picture URL to return.
 */
package com.pelleren.sdk.utils

import android.os.Build
import android.text.Html

import com.facebook.AccessToken
import com.facebook.Profile
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.text.DecimalFormat

/**
 * Null falls back to default; a non-null empty value returns default unformatted even when
 * isNumeric. Numbers are parsed as Double, so "1234.5" becomes "1,234.5"; non-numeric input tries
 * default, then "0".
 */
fun Any?.value(default: Any = "", isNumeric: Boolean = false, format: String = "#,###,##0.##"): String = if (this != null) {
    if (this.notEmptyOrNull()) {
        if (isNumeric) {
            // If "abc" is passed with default 5, the result is "5". If the default is "", the
            // result is "0".
            if (this.numberOnly()) DecimalFormat(format).format(this.toString().trim().toDouble()) else if (default.numberOnly()) DecimalFormat(format).format(default.toString().trim().toDouble()) else "0"
        } else {
            this.toString().trim()
        }
    } else {
        // An empty value returns the default as-is, so a numeric default of 1000 comes back as
        // "1000", not "1,000".
        default.toString()
    }
} else {
    if (isNumeric) {
        if (default.numberOnly()) DecimalFormat(format).format(default.toString().trim().toDouble()) else "0"
    } else {
        default.toString().trim()
    }
}

/**
 * A blank string such as " " is kept, because only length zero counts as empty.
 */
fun String?.nullIfEmpty() = if (this == null || this.isEmpty()) null else this

fun imageBadge(baseUrl: String, id: String, isObtain: Boolean) = "${baseUrl}badge/$id/picture?type=large&disable=${!isObtain}"

fun String?.fromHtml(): String {
    // On API 24 and later, compact mode is used. A null receiver becomes "" through value().
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this.value(), Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        Html.fromHtml(this.value()).toString()
    }
}

/**
 * Every "?" gets "-large" in front of it, so "a.jpg?v=1" becomes "a.jpg-large?v=1".
 */
fun fullImage(baseUrl: String, image: String? = null, id: String = ""): String = image?.replace("?", "-large?") ?: "${baseUrl}campaign/$id/picture?type=large"

/**
 * With no Facebook access token, the server URL is returned. The current time in its path makes
 * each call's URL different.
 */
fun imageUserId(baseUrl: String, userId: String, token: String? = null): String = if (AccessToken.getCurrentAccessToken()?.token == null) {
    "${baseUrl}profile/$userId/picture/"+System.currentTimeMillis()+"?type=large${if (!token.emptyOrNull()) "&token=$token" else ""}"
} else {
    // With a token, the Facebook Graph picture is used when a current Profile exists, and the
    // server URL otherwise.
    Profile.getCurrentProfile()?.id?.let { "https://graph.facebook.com/$it/picture?type=large" }
        ?: "${baseUrl}profile/$userId/picture/"+System.currentTimeMillis()+"?type=large${if (!token.emptyOrNull()) "&token=$token" else ""}"
}

fun imageByUserId(baseUrl: String, userId: String, token: String? = null, appId: String? = null): String = "${baseUrl}profile/$userId/picture/"+System.currentTimeMillis()+"?type=large${if (token.emptyOrNull()) "" else "&token=$token"}${if (appId.emptyOrNull()) "" else "&device_app_id=$appId"}"

fun urlParcel(baseUrl: String, parcelNo: String): String = "${baseUrl}logistic/status.html?code=$parcelNo"

fun String.active() :String = "${this}_active"
fun String.inactive() :String = "${this}_inactive"

fun <T> String?.safeFromJson(clazz: Class<T>): T? {
    return try {
        // Only malformed JSON is caught and turned into null. Other Gson exceptions still
        // propagate.
        Gson().fromJson(this, clazz)
    } catch (ex: JsonSyntaxException) {
        null
    }
}

// A token starting with "." gets its last five characters moved to the front, dropping the dot.
fun String.createTokenShuffle(): String {
    val substr1: Any = try {
        this.substring(0, 1)
    } catch (e:Exception) {
        e.printStackTrace()
        this[0]
    }
    // Lengths below six make a substring call throw. With ".abcdef12345", substr2 is "12345", the
    // token is "abcdef" and the result is "12345abcdef".
    val substr2 = this.substring(this.length - 5, this.length)
    val token = this.substring(1, this.length - 5)
    return if (substr1 == ".") substr2 + token else this
}
