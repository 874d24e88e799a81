// Stand-in for the unserved MonthAndYearPicker library: a small working dialog with a month wheel (month names in the
// context's language) and a year wheel, either of which can be hidden. OK reports the chosen month (0-11) and year.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class MonthPickerDialog {
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int month;
        private int year;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 100;
        private String title;
        private boolean monthVisible = true;
        private boolean yearVisible = true;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int month) {
            if (month < Calendar.JANUARY || month > Calendar.DECEMBER) {
                throw new IllegalArgumentException("Month range should be between 0 (Calendar.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder showMonthOnly() {
            monthVisible = true;
            yearVisible = false;
            return this;
        }

        public Builder showYearOnly() {
            monthVisible = false;
            yearVisible = true;
            return this;
        }

        public MonthPickerDialog build() {
            if (minYear > maxYear) throw new IllegalArgumentException("Minimum year should be less than maximum year");
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            String[] months = Arrays.copyOf(new DateFormatSymbols(locale).getMonths(), 12);

            NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setDisplayedValues(months);
            monthPicker.setValue(Math.max(0, Math.min(11, month)));
            monthPicker.setVisibility(monthVisible ? View.VISIBLE : View.GONE);

            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setVisibility(yearVisible ? View.VISIBLE : View.GONE);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            wheels.addView(monthPicker, lp);
            wheels.addView(yearPicker, new LinearLayout.LayoutParams(lp));

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(wheels)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
