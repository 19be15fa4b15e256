/*
 * Opens a date picker when the deadline dialog's date field is tapped. The picker is seeded from
 * the fragment's shared calendar, and DateSetListener then reads the fields held here to update
 * that calendar and the field's text.
 */
package com.peldanix.student.ptustudentapp.ui.diary.deadlines;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final DeadlinesFragment deadlinesFragment;
    public final TextView dateView;
    public final String[] weekdays, months;

    public DatePickerClickListener(DeadlinesFragment deadlinesFragment, TextView dateView, String[] weekdays, String[] months) {
        this.deadlinesFragment = deadlinesFragment;
        this.dateView = dateView;
        this.weekdays = weekdays;
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        // The picker starts from the fragment's calendar, which DateSetListener overwrites, so
        // each reopening begins at the last date chosen.
        DatePickerDialog dialog = new DatePickerDialog(deadlinesFragment.context, new DateSetListener(this), deadlinesFragment.calendar.get(Calendar.YEAR), deadlinesFragment.calendar.get(Calendar.MONTH), deadlinesFragment.calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
