/*
 * Appends the name of every subject in each new list to the fragment's subjectNames. Existing
 * entries are kept, so each update adds to what earlier updates added.
 */
package app.ui.diary.exams;

import app.model.NameCodeRecord;

import androidx.lifecycle.Observer;

import com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment;

import java.util.List;

public class ExamsObserver implements Observer {
    public final ExamsFragment examsFragment;

    public ExamsObserver(ExamsFragment fragment) {
        examsFragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        for (NameCodeRecord subject : (List<NameCodeRecord>) o) {
            examsFragment.subjectNames.add(subject.getName());
        }

    }
}
