package app.diary.timetable;

import android.util.Log;

import b.q.p;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import app.model.NameCodeRecord;

import java.util.List;

/**
 * Appends the placeholder and then each subject name. "Select Subject" therefore comes before the
 * names, and the spinner and save listeners check for it.
 */
public class SubjectsObserver implements p {
    public final TimetableFragment fragment;

    public SubjectsObserver(TimetableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        List<NameCodeRecord> subjectList = (List<NameCodeRecord>) value;
        fragment.subjectNames.add("Select Subject");
        for (NameCodeRecord subjectRecord : subjectList){
            fragment.subjectNames.add(subjectRecord.getName());
        }

        Log.d("", "onChanged: "+fragment.subjectNames);
    }
}
