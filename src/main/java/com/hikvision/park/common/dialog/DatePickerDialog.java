/*
 * Wraps the platform date picker. The caller sets the range and the starting date, then calls
 * show, and the chosen day reaches the listener as a Date.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框. The six type flags stand for year, month, day, hour, minute and second; only
 * the date is picked.
 */
public class DatePickerDialog {

    /**
     * 日期选择回调
     */
    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    private final Context context;

    private final OnDateSelectListener listener;

    private Calendar minDate;

    private Calendar maxDate;

    /**
     * When this is null, the picker starts at the current date.
     */
    private Calendar date;

    public DatePickerDialog(Context context, OnDateSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Which of the six fields are picked. Its one caller asks for the date alone, which is all
     * that this dialog picks.
     */
    public void setType(boolean[] type) {
    }

    /**
     * 设置可选日期范围
     */
    public DatePickerDialog setRangeDate(Calendar minDate, Calendar maxDate) {
        // Stores the Calendar references, not copies, so changes made to them before show still
        // apply; either bound may be null.
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    /**
     * 设置当前选中的日期
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        // Clones the date so that picking a day doesn't change the caller's Calendar; without a
        // date, the picker starts from now.
        final Calendar current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> {
                    // set changes only the year, month and day, so the start value's hour, minute
                    // and second are kept; months count from 0, so 0 is January.
                    current.set(year, month, dayOfMonth);
                    listener.onDateSelect(current.getTime());
                }, current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        // Each bound is optional; a null bound leaves that side of the picker open.
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        dialog.show();
    }
}
