/*
 * Opens the subject spinner when its surrounding layout is tapped. It first shows a toast asking
 * the user to add subjects when subjectNames has exactly one entry.
 */
package app.diary.timetable;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

public class SubjectSpinnerClickListener implements View.OnClickListener {
    public final TimetableFragment fragment;
    public final AppCompatSpinner subjectSpinner;

    public SubjectSpinnerClickListener(TimetableFragment fragment, AppCompatSpinner subjectSpinner) {
        this.fragment = fragment;
        this.subjectSpinner = subjectSpinner;
    }

    @Override
    public void onClick(View view) {
        Log.d("Constraints", "onClick:size "+fragment.subjectNames.size());
        // One entry is what SubjectsObserver leaves after a single update with no subjects: just
        // the "Select Subject" placeholder. The spinner still opens afterwards.
        if(fragment.subjectNames.size() == 1)
            Toast.makeText(fragment.context, "Please add your subjects first in MySubjects",
                    Toast.LENGTH_SHORT).show();
        subjectSpinner.performClick();
    }
}
