/*
 * Exposes the shared setLanguage helper as a static method for Java callers.
 */
package com.pelleren.sdk.utils.setting

import android.content.Context
import java.util.Locale

object LanguageSetting {
    @JvmStatic
    fun setLanguage(context: Context, locale: Locale) = com.pelleren.sdk.utils.setLanguage(context, locale)
}
