/*
 * Opens a DatePickerDialog when its view is clicked, starting at the date held in the fragment's
 * shared calendar, and passes itself to a DateSetListener that reads back its fields. The label
 * view and the day and month name tables are carried here so that listener can format the picked
 * date.
 */
package com.peldanix.student.ptustudentapp.ui.diary.exams;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final ExamsFragment examsFragment;
    public final TextView dateView;
    public final String[] days;
    public final String[] months;


    public DatePickerClickListener(ExamsFragment examsFragment, TextView selectedDate, String[] days, String[] months) {
        this.examsFragment = examsFragment;
        dateView = selectedDate;
        this.days = days;
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(examsFragment.context, new DateSetListener(this), examsFragment.calendar.get(Calendar.YEAR), examsFragment.calendar.get(Calendar.MONTH), examsFragment.calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
