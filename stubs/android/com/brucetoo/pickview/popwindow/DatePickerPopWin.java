// Stand-in for the unserved PickView library: a small working date picker popup at the bottom of the screen, with
// cancel and confirm buttons over year, month and day wheels kept inside the min/max dates. Confirm reports the
// year, month (1-12) and day, with the year in the Buddhist era (+543) unless English is set, as the wheel shows it.
package com.brucetoo.pickview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheels are platform NumberPickers, and the popup opens at the bottom without the library's
 * own looping wheel views or its slide-in animation.
 */
public class DatePickerPopWin extends PopupWindow {
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private static final int BUDDHIST_ERA_OFFSET = 543;

    public final Button cancelBtn;
    public final Button confirmBtn;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Builder builder;
    private final int yearOffset;

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        yearOffset = builder.english ? 0 : BUDDHIST_ERA_OFFSET;

        cancelBtn = new Button(context);
        cancelBtn.setText(builder.textCancel);
        cancelBtn.setTextColor(builder.colorCancel);
        cancelBtn.setBackgroundColor(Color.TRANSPARENT);
        cancelBtn.setOnClickListener(v -> dismiss());
        confirmBtn = new Button(context);
        confirmBtn.setText(builder.textConfirm);
        confirmBtn.setTextColor(builder.colorConfirm);
        confirmBtn.setBackgroundColor(Color.TRANSPARENT);
        confirmBtn.setOnClickListener(v -> confirm());

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(cancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            p.setWrapSelectorWheel(false);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(wheels);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);

        Calendar start = Calendar.getInstance();
        if (start.before(builder.min)) start = (Calendar) builder.min.clone();
        if (start.after(builder.max)) start = (Calendar) builder.max.clone();
        yearPicker.setMinValue(builder.min.get(Calendar.YEAR) + yearOffset);
        yearPicker.setMaxValue(builder.max.get(Calendar.YEAR) + yearOffset);
        yearPicker.setValue(start.get(Calendar.YEAR) + yearOffset);
        updateRanges();
        monthPicker.setValue(start.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(start.get(Calendar.DAY_OF_MONTH));
    }

    /** Keeps the month and day wheels within the chosen year and month and the min/max dates. */
    private void updateRanges() {
        int year = yearPicker.getValue() - yearOffset;
        Calendar min = builder.min;
        Calendar max = builder.max;
        int firstMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, firstMonth, lastMonth, builder.months);
        int month = monthPicker.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        int firstDay = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, firstDay, lastDay, null);
    }

    /** labels, when given, name the values 1..labels.length. */
    private static void setRange(NumberPicker picker, int first, int last, String[] labels) {
        int value = Math.max(first, Math.min(last, picker.getValue()));
        picker.setDisplayedValues(null);
        picker.setMinValue(first);
        picker.setMaxValue(last);
        if (labels != null) picker.setDisplayedValues(Arrays.copyOfRange(labels, first - 1, last));
        picker.setValue(value);
    }

    private void confirm() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        dismiss();
        if (builder.listener != null) {
            builder.listener.onDatePickCompleted(year, month, day,
                    String.format(Locale.US, "%d-%02d-%02d", year, month, day));
        }
    }

    public void showPopWin(Activity activity) {
        if (activity != null) showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm";
        private String textCancel = "Cancel";
        private int colorConfirm = Color.parseColor("#303F9F");
        private int colorCancel = Color.parseColor("#999999");
        private String[] months;
        private boolean english = true;
        private Calendar min;
        private Calendar max;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
            min = Calendar.getInstance();
            min.clear();
            min.set(1900, Calendar.JANUARY, 1);
            max = Calendar.getInstance();
            max.set(Calendar.YEAR, max.get(Calendar.YEAR) + 100);
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        /** The twelve month names, January first; anything else keeps the month numbers. */
        public Builder setMonth(String[] months) {
            this.months = months != null && months.length == 12 ? months.clone() : null;
            return this;
        }

        public Builder setMonth(List<String> months) {
            return setMonth(months == null ? null : months.toArray(new String[0]));
        }

        /** false shows and reports Buddhist-era years. */
        public Builder setEnglishLanguage(boolean english) {
            this.english = english;
            return this;
        }

        public Builder setMinCalendar(Calendar min) {
            this.min = (Calendar) min.clone();
            return this;
        }

        public Builder setMaxCalendar(Calendar max) {
            this.max = (Calendar) max.clone();
            return this;
        }

        public DatePickerPopWin build() {
            if (min.after(max)) throw new IllegalArgumentException("The min calendar must be before the max calendar");
            return new DatePickerPopWin(this);
        }
    }
}
