/*
 * Two Context extensions show a month-picker dialog preselected at the given month and year,
 * limited to ten years on either side of that year. They differ only in whether the month list or
 * the year list is shown, and both use the same title string.
 */
package com.pelleren.burgerking.utils

import android.content.Context

import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.string
import com.whiteelephant.monthpicker.MonthPickerDialog

fun Context.pickMonth( month: Int, year: Int, listener: MonthPickerDialog.OnDateSetListener) {
    MonthPickerDialog.Builder(this, listener, year, month).apply {
        setActivatedMonth(month)
        setActivatedYear(year)
        setMinYear(year - 10)
        setMaxYear(year + 10)
        setTitle(this@pickMonth.string(R.string.point_log_select_month))
        showMonthOnly()
    }.build().show()
}

fun Context.pickYear( month: Int, year: Int, listener: MonthPickerDialog.OnDateSetListener) {
    MonthPickerDialog.Builder(this, listener, year, month).apply {
        setActivatedMonth(month)
        setActivatedYear(year)
        setMinYear(year - 10)
        setMaxYear(year + 10)
        setTitle(this@pickYear.string(R.string.point_log_select_month))
        showYearOnly()
    }.build().show()
}
