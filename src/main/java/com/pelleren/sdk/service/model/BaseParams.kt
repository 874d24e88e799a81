/*
 * Holds the settings shared by request parameter classes: tokens, cache and SSL flags, an Android
 * context, root URL, app id and an LCID locale. When left empty, root URL, app id and locale fall
 * back to the BzbsInstance singleton or to a locale.
 */
package com.pelleren.sdk.service.model

import android.content.Context
import android.text.TextUtils
import com.pelleren.sdk.service.BzbsInstance
import java.util.Locale

open class BaseParams {
    var walletToken: String? = null
    var bzbsToken: String? = null
    var cache: Boolean = false
    /**
     * Read from BzbsInstance once, when the object is built, so a later change to sslEnabled does
     * not reach an existing instance.
     */
    var cert: Boolean = BzbsInstance.instance.sslEnabled
    var context: Context? = null

    var rootUrl: String? = null
        get() {
            return if (TextUtils.isEmpty(field)) BzbsInstance.instance.basePath else field
        }
        set(value) {
            // A null value is ignored and the previous value is kept. A missing trailing slash is
            // added, so "api" becomes "api/". An empty string is stored as it is, and the getter
            // then returns basePath.
            if (value != null) field = if (value.isNotEmpty() && value.last().toString() != "/") value + "/" else value
        }

    var appId: String? = null
        get() {
            return if (TextUtils.isEmpty(field)) BzbsInstance.instance.appId else field
        }

    // LCID: 1033 English, 1054 Thai, 1108 Lao; an empty value falls back to the app or device locale
    var locale: String = "1033"
        get() {
            // With an SDK context, an empty field is resolved by getLocale. Without one,
            // Locale.getDefault() is checked: "en" before "lo", with anything containing "th"
            // excluded, so "fr_FR" yields 1054.
            return BzbsInstance.instance.context?.let { if (field.isNotEmpty()) field else getLocale(it) }
                ?: if (field.isNotEmpty()) field else if (!Locale.getDefault().toString().contains("th", true) && Locale.getDefault().toString().contains("en", true)) "1033" else if (!Locale.getDefault().toString().contains("th", true) && Locale.getDefault().toString().contains("lo", true)) "1108" else "1054"
        }

    // Java-style setters for callers that fill params inside apply {}.
    @JvmName("applyAppId")
    fun setAppId(appId: String?) { this.appId = appId }

    @JvmName("applyBzbsToken")
    fun setBzbsToken(bzbsToken: String?) { this.bzbsToken = bzbsToken }

    @JvmName("applyRootUrl")
    fun setRootUrl(rootUrl: String?) { this.rootUrl = rootUrl }

    /**
     * "th" is tested before "lo", so en_US and every other locale give 1033.
     */
    private fun getLocale(context: Context): String {
        return when {
            context.resources.configuration.locale.toString().contains("th") -> "1054"
            context.resources.configuration.locale.toString().contains("lo") -> "1108"
            else -> "1033"
        }
    }
}
