/*
 * Applies the date picked in the dialog to the fragment's shared calendar and writes a weekday,
 * day, month and year label into the click listener's TextView.
 */
package com.peldanix.student.ptustudentapp.ui.diary.exams;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener clickListener;

    public DateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The calendar is set first so the weekday read next matches the picked date; it also
        // makes later dialogs open at this date.
        clickListener.examsFragment.calendar.set(year, month, dayOfMonth);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which matches the days table with its filler at
        // index 0; month is zero-based, so month 0 picks "Jan".
        clickListener.dateView.setText(clickListener.days[clickListener.examsFragment.calendar.get(Calendar.DAY_OF_WEEK)] + ", " + dayOfMonth + " " + clickListener.months[month] + " " + clickListener.examsFragment.calendar.get(Calendar.YEAR));
    }
}
