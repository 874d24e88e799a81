/*
 * Helpers for the history row. They cover blank checks on any value through toString, date
 * formatting that can show a Buddhist-era year for Thai, and grouped currency formatting at a
 * chosen number of decimals.
 */
package com.pelleren.sdk.action.presenter.history.adapter

import com.pelleren.sdk.utils.DigitCurrency
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * True for null or when the trimmed toString is empty, so any number counts as present.
 */
internal fun Any?.emptyOrNull(): Boolean {
    return this == null || this.toString().trim().isEmpty()
}

internal fun Any?.notEmptyOrNull(): Boolean {
    return this.emptyOrNull().not()
}

internal fun getDate(
    timestamp: Long,
    gmtOffset: Any? = 0,
    format: String = "dd/MM/yyyy",
    thai: Boolean
) : String {
    // A single-character format is used as the separator between day, month and year
    val formatter: SimpleDateFormat = if (format.length == 1) {
        // For example, format "-" gives the pattern "dd-MM-yyyy".
        SimpleDateFormat("dd${format}MM${format}yyyy", if (thai) Locale("th") else Locale("en"))
    } else {
        SimpleDateFormat(format, if (thai) Locale("th") else Locale("en"))
    }
    // gmtOffset is put into the zone ID as given, so the 0 passed from init formats in GMT.
    formatter.timeZone = TimeZone.getTimeZone("GMT+$gmtOffset")
    val date = Date(timestamp)
    if (thai) {
        // Thai dates show the Buddhist era year in place of the formatted year
        val position = FieldPosition(DateFormat.YEAR_FIELD)
        val text = formatter.format(date, StringBuffer(), position)
        if (position.endIndex > position.beginIndex) {
            val year = (formatter.calendar.get(Calendar.YEAR) + 543).toString()
            text.replace(position.beginIndex, position.endIndex, year.takeLast(position.endIndex - position.beginIndex))
        }
        return text.toString()
    }
    // Non-Thai output formats the same instant through a Calendar and leaves the year unchanged.
    val calendar = Calendar.getInstance()
    calendar.time = date
    val cYear = calendar.get(Calendar.YEAR)
    // Thai dates use the Buddhist era year
    calendar.set(
        if (thai) cYear + 543 else cYear,
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND),
    )
    return formatter.format(calendar.time.time)
}

/**
 * Digits group in threes using the default locale's symbols. For example, 1234.567 gives "1,235"
 * for ZERO, "1,234.6" for ONE and "1,234.57" for TWO. Any other value shows up to two decimals
 * with trailing zeros dropped, so 1234.5 gives "1,234.5".
 */
internal fun Double.formatCurrency(format: DigitCurrency = DigitCurrency.ZERO): String {
    return when (format) {
        DigitCurrency.ZERO -> {
            DecimalFormat("#,###,##0").format(this)
        }
        DigitCurrency.ONE -> {
            DecimalFormat("#,###,##0.0").format(this)
        }
        DigitCurrency.TWO -> {
            DecimalFormat("#,###,##0.00").format(this)
        }
        else -> {
            DecimalFormat("#,###,##0.##").format(this)
        }
    }
}
