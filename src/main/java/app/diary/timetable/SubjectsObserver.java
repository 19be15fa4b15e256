/*
 * Fills the fragment's subjectNames for the add-class spinner from each observed list of
 * NameCodeRecord: the "Select Subject" placeholder first, then every record's name in list order.
 */
package app.diary.timetable;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import app.model.NameCodeRecord;

import java.util.List;

public class SubjectsObserver implements Observer {
    public final TimetableFragment fragment;

    public SubjectsObserver(TimetableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List<NameCodeRecord> subjectList = (List<NameCodeRecord>) value;
        // The list is not cleared first, so each update appends to the entries left by earlier
        // ones.
        fragment.subjectNames.add("Select Subject");
        for (NameCodeRecord subjectRecord : subjectList){
            fragment.subjectNames.add(subjectRecord.getName());
        }

        Log.d("", "onChanged: "+fragment.subjectNames);
    }
}
