@file:JvmName("DateUtils")

package com.pelleren.sdk.utils

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The time (milliseconds) as text in the zone GMT+gmtOffset (7 or "7"), or in the device's zone
 * when isUTC is false. A one-character format is the separator of a day/month/year date. Thai
 * text uses Thai month names and the Buddhist year (+543).
 *
 * Callers name the pattern format, pattern or dateFormat, and the Thai flag isThai, toThai, isTH
 * or force; the later names win when given.
 */
fun getDate(
    timestamp: Number,
    gmtOffset: Any? = 0,
    format: String = "dd/MM/yyyy",
    isThai: Boolean = false,
    pattern: String? = null,
    dateFormat: String? = null,
    toThai: Boolean? = null,
    isTH: Boolean? = null,
    force: Boolean? = null,
    isUTC: Boolean = true
): String {
    val text = dateFormat ?: pattern ?: format
    val thai = force ?: isTH ?: toThai ?: isThai
    val locale = if (thai) Locale("th") else Locale.ENGLISH
    val formatter = SimpleDateFormat(if (text.length == 1) "dd${text}MM${text}yyyy" else text, locale)
    formatter.timeZone = if (isUTC) TimeZone.getTimeZone("GMT+${gmtOffset ?: 0}") else TimeZone.getDefault()
    if (!thai) return formatter.format(Date(timestamp.toLong()))
    val calendar = Calendar.getInstance(formatter.timeZone)
    calendar.timeInMillis = timestamp.toLong()
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.add(Calendar.YEAR, 543)
    if (calendar.get(Calendar.DAY_OF_MONTH) == day) return formatter.format(calendar.time)
    val position = FieldPosition(DateFormat.YEAR_FIELD)
    val shown = formatter.format(Date(timestamp.toLong()), StringBuffer(), position)
    val length = position.endIndex - position.beginIndex
    if (length <= 0) return shown.toString()
    val year = calendar.get(Calendar.YEAR).toString()
    return shown.replace(position.beginIndex, position.endIndex, if (length == 2) year.takeLast(2) else year.padStart(length, '0')).toString()
}

@JvmName("getDateOf")
fun Number.getDate(
    gmtOffset: Any? = 0,
    format: String = "dd/MM/yyyy",
    isThai: Boolean = false,
    pattern: String? = null,
    dateFormat: String? = null,
    toThai: Boolean? = null,
    isTH: Boolean? = null,
    force: Boolean? = null,
    isUTC: Boolean = true
): String = getDate(this, gmtOffset, format, isThai, pattern, dateFormat, toThai, isTH, force, isUTC)

/** The time in seconds as text, see getDate. */
fun Number.secToDate(gmtOffset: Any? = 0, format: String = "dd/MM/yyyy", isThai: Boolean = false): String =
    getDate(toLong() * 1000L, gmtOffset, format, isThai)

/** The text read with pattern in the zone GMT+gmtOffset; now when it does not parse. */
fun String.parseToCalendar(pattern: String, gmtOffset: Any? = 0): Calendar {
    val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
    formatter.timeZone = TimeZone.getTimeZone("GMT+${gmtOffset ?: 0}")
    return Calendar.getInstance().apply {
        try { formatter.parse(this@parseToCalendar) } catch (e: ParseException) { null }?.let { time = it }
    }
}

@JvmName("parseToCalendarOf")
fun parseToCalendar(text: String, pattern: String, gmtOffset: Any? = 0): Calendar = text.parseToCalendar(pattern, gmtOffset)

/** Today as text, for example getToday("yy") gives "25". */
fun getToday(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())

fun getCurrentDate(): Date = Date()

/** Now, in milliseconds. */
fun getCurrentTime(): Long = System.currentTimeMillis()

@get:JvmName("currentTimeValue")
val currentTime: Long
    get() = System.currentTimeMillis()

fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/** True when this falls on a day before other's day. */
fun Calendar.isBefore(other: Calendar): Boolean = !isSameDay(other) && before(other)
