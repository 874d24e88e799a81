@file:JvmName("LocaleUtils")

package com.pelleren.sdk.utils

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import java.util.Locale

/** The backend's language ids (LCID). */
enum class LocalizeEnum(val locale: String) {
    EN("1033"),
    TH("1054"),
    LO("1108")
}

private fun Context.language(): String = resources.configuration.locales[0]?.language.orEmpty()

/** True while the app shows Thai. */
fun Context?.isThai(): Boolean = this?.language() == "th"

@get:JvmName("isThaiValue")
val Context?.isThai: Boolean
    get() = isThai()

@JvmName("isThaiOf")
fun isThai(context: Context?): Boolean = context.isThai()

fun Context?.isEnglish(): Boolean = this?.language() == "en"

@get:JvmName("isEnglishValue")
val Context?.isEnglish: Boolean
    get() = isEnglish()

@JvmName("isEnglishOf")
fun isEnglish(context: Context?): Boolean = context.isEnglish()

/** The backend's id of the language the app shows: 1054 Thai, 1108 Lao, else 1033. */
fun Context.getLocale(): String = when (language()) {
    "th" -> LocalizeEnum.TH.locale
    "lo" -> LocalizeEnum.LO.locale
    else -> LocalizeEnum.EN.locale
}

@JvmName("getLocaleOf")
fun getLocale(context: Context): String = context.getLocale()

fun Fragment.getLocale(): String = requireContext().getLocale()

fun Configuration.getLocale(): Locale = locales[0] ?: Locale.getDefault()

/** Shows the app in locale from now on: the default locale and the resources of context and of the app. */
fun setLanguage(context: Context, locale: Locale) {
    Locale.setDefault(locale)
    listOfNotNull(context, context.applicationContext).distinct().forEach {
        val resources = it.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

fun Context?.setLanguageEn() {
    this?.let { setLanguage(it, Locale("en")) }
}

@JvmName("setLanguageEnOf")
fun setLanguageEn(context: Context?) = context.setLanguageEn()

fun Context?.setLanguageThai() {
    this?.let { setLanguage(it, Locale("th")) }
}

@JvmName("setLanguageThaiOf")
fun setLanguageThai(context: Context?) = context.setLanguageThai()

fun Context.setLanguageLaos() = setLanguage(this, Locale("lo"))

/** The month names, Thai or English, January first. */
fun Boolean.getMonthArray(): Array<String> {
    val names = java.text.DateFormatSymbols(if (this) Locale("th") else Locale.ENGLISH).months
    return names.filter { it.isNotEmpty() }.toTypedArray()
}

@JvmName("getMonthArrayOf")
fun getMonthArray(isThai: Boolean): Array<String> = isThai.getMonthArray()
