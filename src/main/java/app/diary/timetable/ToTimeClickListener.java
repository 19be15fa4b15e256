/*
 * Lets the user pick a class's end time in a 12-hour picker and shows it in the given TextView as
 * "To: h:mm AM/PM". SaveClassClickListener removes the "To: " prefix before saving.
 */
package app.diary.timetable;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import java.util.Calendar;

public class ToTimeClickListener implements View.OnClickListener{
    public final TimetableFragment fragment;
    public final TextView timeView;
    public final Calendar calendar;

    public ToTimeClickListener(TimetableFragment fragment, TextView timeView, Calendar calendar) {
        this.fragment = fragment;
        this.timeView = timeView;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // Opens at the shared calendar's hour and minute with is24HourView false; picks are never
        // stored back into that calendar.
        new TimePickerDialog(fragment.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                fragment.context.getSharedPreferences("user", Context.MODE_PRIVATE);
                String amPM;
                int hour_of_24;
                // For example, 23 gives 11 PM, 12 gives 12 PM, 0 gives 12 AM, and 7 stays 7 AM.
                if (selectedHour > 12) {
                    hour_of_24 = selectedHour - 12;
                    amPM = "PM";
                } else if (selectedHour == 0) {
                    hour_of_24 = selectedHour + 12;
                    amPM = "AM";
                } else if (selectedHour == 12){
                    hour_of_24 = selectedHour;
                    amPM = "PM";
                } else{
                    hour_of_24 = selectedHour;
                    amPM = "AM";
                }
                // A minute from 0 to 9 is zero-padded, so 18:00 shows as "6:00 PM".
                // SaveClassClickListener rejects the save when this text equals the start time's
                // text.
                String selectedTime = hour_of_24+":"+
                        (selectedMinute < 10 ? "0" + selectedMinute : selectedMinute)+ " "+ amPM;
                timeView.setText("To: "+selectedTime);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
}
