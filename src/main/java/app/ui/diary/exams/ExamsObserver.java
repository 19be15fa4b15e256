package app.ui.diary.exams;

import app.model.NameCodeRecord;

import b.q.p;

import com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment;

import java.util.List;

public class ExamsObserver implements p {
    public final ExamsFragment examsFragment;

    public ExamsObserver(ExamsFragment fragment) {
        examsFragment = fragment;
    }

    /**
     * Appends names without clearing subjectNames first, so each new emission adds every name
     * again.
     */
    @Override
    public void a(Object o) {
        for (NameCodeRecord subject : (List<NameCodeRecord>) o) {
            examsFragment.subjectNames.add(subject.getName());
        }

    }
}
