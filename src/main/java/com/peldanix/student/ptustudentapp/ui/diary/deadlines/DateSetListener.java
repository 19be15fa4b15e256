/*
 * Writes a picked date into the fragment's shared calendar and shows it in the date field as
 * weekday, day, month name and year, using the arrays held by the click listener.
 */
package com.peldanix.student.ptustudentapp.ui.diary.deadlines;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener clickListener;

    public DateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        clickListener.deadlinesFragment.calendar.set(year, month, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, which matches the weekdays array whose index 0
        // is a filler. MONTH is 0-based like the picker's month, so 0 picks "Jan". The day is
        // printed unpadded, e.g. 5.
        clickListener.dateView.setText(clickListener.weekdays[clickListener.deadlinesFragment.calendar.get(Calendar.DAY_OF_WEEK)] + ", "
                + day + " " + clickListener.months[clickListener.deadlinesFragment.calendar.get(Calendar.MONTH)] + " "
                + clickListener.deadlinesFragment.calendar.get(Calendar.YEAR));
    }
}
