@file:JvmName("FormatUtils")

package com.pelleren.sdk.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.text.DecimalFormat

/** Digits after the point in formatCurrency. */
enum class DigitCurrency { ZERO, ONE, TWO }

/** With grouping: 1234.56 gives 1,235 (ZERO), 1,234.6 (ONE) or 1,234.56 (TWO). */
fun Number?.formatCurrency(format: DigitCurrency = DigitCurrency.ZERO): String {
    val pattern = when (format) {
        DigitCurrency.ZERO -> "#,###,##0"
        DigitCurrency.ONE -> "#,###,##0.0"
        DigitCurrency.TWO -> "#,###,##0.00"
    }
    return DecimalFormat(pattern).format(this?.toDouble() ?: 0.0)
}

@JvmName("formatCurrencyOf")
fun formatCurrency(value: Number?, format: DigitCurrency = DigitCurrency.ZERO): String = value.formatCurrency(format)

/** A number with grouping, for example 12500 gives "12,500". */
fun Any?.quantity(): String = this.value(0, true)

/** A Thai phone number in groups: 0812345678 gives "081-234-5678", 021234567 gives "02-123-4567". */
fun formatPhone(phone: String?): String {
    val digits = phone.orEmpty().filter { it.isDigit() }
    return when (digits.length) {
        10 -> "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
        9 -> "${digits.substring(0, 2)}-${digits.substring(2, 5)}-${digits.substring(5)}"
        else -> phone.orEmpty()
    }
}

/** JSON text indented for reading; other text as it is. */
fun String?.printJson(): String = try {
    GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(this.orEmpty()))
} catch (e: Exception) {
    this.orEmpty()
}

@JvmName("printJsonOf")
fun printJson(json: String?): String = json.printJson()

/** The number of items of a collection, map, array or text; 0 for null. */
fun Any?.sizeOf(): Int = when (this) {
    null -> 0
    is Collection<*> -> size
    is Map<*, *> -> size
    is Array<*> -> size
    is CharSequence -> length
    else -> 1
}

@JvmName("sizeOfOf")
fun sizeOf(any: Any?): Int = any.sizeOf()
