/*
 * Extension helpers that check the content of a value: character classes, phone numbers, the
 * 13-digit ID checksum, email and JSON text, along with null/empty tests and small callback-style
 * branching helpers. Most `Any?` checks first turn the receiver into a string with `value()`, then
 * either match the whole string against a regex or test it one character at a time. The
 * per-character checks call the single-string checks (`numberOnly`, `engOnly`, `thaiOnly`,
 * `isSpecialChar`) on each one-character string. The `String?` checks send a pattern to
 * `checkPattern`, and `quantity` uses `numberOnly` to choose how to build a plural label.
 */
package com.pelleren.sdk.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.vdurmont.emoji.EmojiParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The optional minus and the fraction must each be complete. For example, "-3.5" and "42" match,
 * while "3.", ".5" and "" do not.
 */
fun Any?.numberOnly(): Boolean {
    val input = this.value()
    return input.matches("-?\\d+(\\.\\d+)?".toRegex())
}

/**
 * The `*` quantifier lets an empty string match, so "" counts as English-only.
 */
fun Any?.engOnly(): Boolean {
    val input = this.value()
    return input.matches("^[a-zA-Z\\s]*$".toRegex())
}

fun Any?.thaiOnly(): Boolean {
    val input = this.value()
    return input.matches("^[\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$".toRegex())
}

fun Any?.laosOnly(): Boolean {
    val input = this.value()
    return input.matches("^[\u0ec0\u0eb0\u0ec1\u0eb2\u0ea1\u0e81\u0e82\u0ea2\u0eb3\u0ec2\u0ec3\u0ea3\u0eb4\u0ec4\u0e94\u0eb5\u0e84\u0e95\u0ea5\u0eb6\u0e96\u0eb7\u0ec6\u0e87\u0e97\u0eb8\u0ea7\u0eb9\u0e88\u0ec8\u0e99\u0ec9\u0e8a\u0ebb\u0e9a\u0eca\u0eaa\u0e9b\u0ebc\u0eab\u0ecb\u0ebd\u0e9c\u0ecc\u0edc\u0edd\u0ecd\u0ead\u0e9d\u0e8d\u0e9e\u0eae\u0e9f\u0eaf\\s]*$".toRegex())
}

/**
 * Returns true as soon as any character appears in the set below. An empty input returns false.
 */
fun Any?.isSpecialChar(): Boolean {
    val input = this.value()
    for (char in input) {
        val special = "/*!@#\$%^&*()\"{}_[]|\\?/<>,\$&+÷×,_:;₩\"€¥£=\\\\?@#|\\[/'<>.^*()%!-.฿•"
        if (special.contains(char)) return true
    }
    return false
}

/**
 * Every character must be Thai or English, so an empty input returns true. Each character is also
 * printed to standard output.
 */
fun Any?.isEngThaiChar(): Boolean {
    val input = this.value()
    for (char in input) {
        val charS = char.toString()
        val isThai = charS.thaiOnly()
        val isEng = charS.engOnly()
        println("isThai : $isThai, isEng : $isEng, $charS")
        if (!isThai && !isEng) return false
    }
    return true
}

/**
 * Accepts only strings whose characters are each a digit, an English letter or a listed special
 * character. It returns at the first character that is none of these.
 */
fun Any?.isEngNumberSpecialChar(): Boolean {
    val input = this.value()
    for (char in input) {
        val charS = char.toString()
        val isNumber = charS.numberOnly()
        val isEng = charS.engOnly()
        val isSpecial = charS.isSpecialChar()
        println("isNumber : $isNumber, isEng : $isEng, isSpecial : $isSpecial, $charS")
        if (!isNumber && !isEng && !isSpecial) return false
    }
    return true
}

/**
 * Unlike the neighbouring checks, this one returns true as soon as any single character is a digit
 * or special character, not only when all of them are.
 */
fun Any?.isNumberSpecialChar(): Boolean {
    val input = this.value()
    for (char in input) {
        val charS = char.toString()
        val isNumber = charS.numberOnly()
        val isSpecial = charS.isSpecialChar()
        println("isNumber : $isNumber , isSpecial : $isSpecial, $charS")
        if (isNumber || isSpecial) return true
    }
    return false
}

fun Any?.isEngNumber(): Boolean {
    val input = this.value()
    for (char in input) {
        val charS = char.toString()
        val isNumber = charS.numberOnly()
        val isEng = charS.engOnly()
        println("isNumber : $isNumber, isEng : $isEng, $charS")
        if (!isNumber && !isEng) return false
    }
    return true
}


/**
 * Returns true if at least one character is a digit. For example, "ab1" returns true.
 */
fun Any?.isNumber(): Boolean {
    val input = this.value()
    for (char in input) {
        if (char.toString().numberOnly()) return true
    }
    return false
}

fun Any?.isMobile(): Boolean {
    val input = this.value()
    // The second regex turns away an input made only of zeros.
    return input.matches(("([0\\\\+]+[0-9]{9})").toRegex()) && !input.matches(("^0+$").toRegex())
}

fun Any?.isTelephone(): Boolean {
    val input = this.value()
    return input.matches(("([0\\\\+]+[0-9]{8})").toRegex())
}

/**
 * The receiver's `toString()` must be exactly 13 characters long. A non-digit among the first 13
 * makes `toFloat` throw NumberFormatException instead of returning false.
 */
fun Any?.isNationalId(): Boolean {
    when {
        this == null -> return false
        this.toString().length != 13 -> return false
        else -> {
            // weighted sum of the first 12 digits gives the expected last digit
            var i = 0
            var j = 0
            // The weights run from 13 down to 2. For "1234567890121" the sum is 1*13+2*12+…+2*2 =
            // 352, 352 % 11 = 0, (11 - 0) % 10 = 1, which matches the last digit, so the ID is
            // accepted.
            while (i < 12) {
                j += (this.toString().substring(i, i + 1).toFloat() * (13 - i)).toInt()
                i++
            }
            // The outer `% 10` turns the possible results 10 and 11 into 0 and 1, so the check
            // digit is always one digit.
            val checkDigit = (11 - j % 11) % 10
            return checkDigit.toFloat() == this.toString().substring(12, 13).toFloat()
        }
    }
}

fun String?.isAlphaNumeric(): Boolean {
    if (this == null) return false
    return checkPattern("^[0-9a-zA-Z]+\$")
}

fun String?.isNumeric(): Boolean {
    if (this == null) return false
    return checkPattern("^[0-9]+\$")
}

fun String?.isFloating(): Boolean {
    if (this == null) return false
    return checkPattern("^[-+]?[0-9]+\\.[0-9]+\$")
}

/**
 * Uses the same pattern as `isAlphaNumeric`. The `+` quantifier in this group of checks means an
 * empty string never matches.
 */
fun String?.isLetterNumeric_en(): Boolean {
    if (this == null) return false
    return checkPattern("^[0-9a-zA-Z]+\$")
}

fun String?.isLetterNumeric_th_en(): Boolean {
    if (this == null) return false
    return checkPattern("^[0-9a-zA-Z" + "\u0e01-\u0e2e\u0e30-\u0e4c" + "]+$")
}

fun String?.isLetter_en(): Boolean {
    if (this == null) return false
    return checkPattern("^[a-zA-Z]+\$")
}

fun String?.isLetter_th_en(): Boolean {
    if (this == null) return false
    return checkPattern("^[a-zA-Z" + "\u0e01-\u0e2e\u0e30-\u0e4c" + "]+$")
}

fun String?.isLetter_th(): Boolean {
    if (this == null) return false
    return checkPattern("^[" + "\u0e01-\u0e2e\u0e30-\u0e4c" + "]+$")
}

fun String?.checkPattern(format: String): Boolean {
    if (this == null) return false
    val pattern = Pattern.compile(format)
    val matcher: Matcher = pattern.matcher(this)
    // `matches()` needs the whole input to fit the pattern, not only a prefix.
    return matcher.matches()
}

@Suppress("UsePropertyAccessSyntax", "IMPLICIT_CAST_TO_ANY")
fun Any?.isEmail(): Boolean {
    if (this == null) return false
    val isEmail: Boolean
    val pattern = "^\\w+([.-]\\w+)*@\\w+([.-]\\w+)*(\\.\\w{2,3})+$"
    val p = Pattern.compile(pattern)
    isEmail = p.matcher(this.toString()).matches()
    return isEmail
}

/**
 * Only a JSONException is caught, so it is the only parse failure that turns into false.
 */
fun Any?.isJsonObject(): Boolean {
    var valid: Boolean
    try {
        if (this == null) return false
        JSONObject(this.value())
        valid = true
    } catch (ex: JSONException) {
        valid = false
    }
    return valid
}

fun String.isEmoji(): Boolean {
    // True if the parser finds at least one emoji anywhere in the string.
    return !EmojiParser.extractEmojis(this).isEmpty()
}

@Suppress("DEPRECATION")
fun String.toHtml(): Spanned {
    // On API 24 and higher the flag-taking overload is used, and older devices fall back to the
    // deprecated one-argument form, which is why the deprecation warning is suppressed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

@Suppress("UsePropertyAccessSyntax")
fun Any?.isJsonArray(): Boolean {
    var valid: Boolean
    try {
        if (this == null) return false
        JSONArray(this.value())
        valid = true
    } catch (ex: JSONException) {
        valid = false
    }
    return valid
}

/**
 * When `qty` is numeric, the singular or plural form depends on its value, cut down to an integer
 * by `toInt`, so 1.5 counts as 1. Otherwise it depends on `count`. A value other than 1 adds "s"
 * unless `isThai()` is true. With `textOnlyNoNumberFirst` the resource is read without a formatted
 * number.
 */
fun Context.quantity(resId: Int, qty: Any, count: Int = 0, format: String = "#,###,##0.##", textOnlyNoNumberFirst: Boolean = false): String {
    return if (qty.numberOnly()) {
        if (textOnlyNoNumberFirst) {
            if (qty.value(count).toDouble().toInt() == 1) string(resId) else if (isThai()) string(resId) else string(resId) + "s"
        } else {
            if (qty.value(count).toDouble().toInt() == 1) string(resId, qty.value(count, true, format)) else if (isThai()) string(resId, qty.value(count, true, format)) else string(resId, qty.value(count, true, format)) + "s"
        }
    } else {
        if (textOnlyNoNumberFirst) {
            if (count == 1) string(resId) else if (isThai()) string(resId) else string(resId) + "s"
        } else {
            if (count == 1) string(resId, count.value(count, true, format)) else if (isThai()) string(resId, count.value(count, true, format)) else string(resId, count.value(count, true, format)) + "s"
        }
    }
}

fun Any?.emptyOrNull(): Boolean {
    var isNullOrEmpty = false
    // Trimming makes whitespace-only values count as empty. For example, " " returns true.
    if (this == null || this.toString().trim().isEmpty()) isNullOrEmpty = true
    return isNullOrEmpty
}

fun Any?.notEmptyOrNull(): Boolean {
    return this.emptyOrNull().not()
}

fun <T : Any> T?.ifLet(notEmptyAction: ((T) -> Unit)? = null, emptyAction: (() -> Unit)? = null) {
    // The `!!` cannot fail here, because `notEmptyOrNull` is only true for a non-null receiver. A
    // blank string goes to `emptyAction`.
    if (notEmptyOrNull()) notEmptyAction?.invoke(this!!) else emptyAction?.invoke()
}

fun <T> ifElse(bool: Boolean, o: T, o1: T, callback: (T) -> Unit) {
    if (bool) callback.invoke(o) else callback.invoke(o1)
}

fun <T1 : Any, T2> ifEqual(value1: T1?, equal: T2, bothNotNull: (T1) -> Unit) {
    // The callback runs only when the value is non-null and equal to `equal` by `==`.
    if (value1 != null && value1 == equal) bothNotNull(value1)
}

fun <T1 : Any, T2 : Any, T3> ifEqual(value1: T1?, value2: T2?, equal: T3, bothNotNull: (T1, T2) -> Unit) {
    // Both values must be non-null and each must equal the same `equal` value.
    if (value1 != null && value2 != null && value1 == equal && value2 == equal) bothNotNull(value1, value2)
}

fun <T1 : Any, T2 : Any, T3 : Any, T4> ifEqual(value1: T1?, value2: T2?, value3: T3?, equal: T4, bothNotNull: (T1, T2, T3) -> Unit) {
    // All three values must be non-null and each must equal `equal` before the callback receives
    // them, smart-cast to their non-null types.
    if (value1 != null && value2 != null && value3 != null && value1 == equal && value2 == equal && value3 == equal) bothNotNull(value1, value2, value3)
}

/**
 * Runs the callback only when every argument is non-null, passing them in the same order, and
 * otherwise does nothing.
 */
fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) bothNotNull(value1, value2)
}

fun <T1 : Any, T2 : Any, T3 : Any> ifNotNull(value1: T1?, value2: T2?, value3: T3?, bothNotNull: (T1, T2, T3) -> Unit) {
    if (value1 != null && value2 != null && value3 != null) bothNotNull(value1, value2, value3)
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> ifNotNull(value1: T1?, value2: T2?, value3: T3?, value4: T4?, bothNotNull: (T1, T2, T3, T4) -> Unit) {
    if (value1 != null && value2 != null && value3 != null && value4 != null) bothNotNull(value1, value2, value3, value4)
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any> ifNotNull(value1: T1?, value2: T2?, value3: T3?, value4: T4?, value5: T5?, bothNotNull: (T1, T2, T3, T4, T5) -> Unit) {
    if (value1 != null && value2 != null && value3 != null && value4 != null && value5 != null) bothNotNull(value1, value2, value3, value4, value5)
}

fun <T> T.nullIf(predicate: (T) -> Boolean): T? {
    // Turns the receiver into null when the predicate holds, which lets a sentinel value be
    // handled with `?:` or `?.`.
    return if (predicate(this)) null else this
}

/**
 * An expression form of `ifElse`: it returns the chosen value instead of passing it to a callback.
 * Both arguments are evaluated before the call.
 */
fun <T> ifElseR(bool: Boolean, o: T, o1: T): T {
    return if (bool) o else o1
}
