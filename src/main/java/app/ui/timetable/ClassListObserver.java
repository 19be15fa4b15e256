/*
 * Pushes each new class list into a TuesdayFragment: it stores the list in notices, shows the tip
 * only when the list is empty, and rebinds the RecyclerView with a new adapter.
 */
package app.ui.timetable;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.SubjectRecord;
import app.notes.adapter.ClassAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public class ClassListObserver implements Observer {
    public final TuesdayFragment fragment;

    public ClassListObserver(TuesdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<SubjectRecord> subjectRecords = (List<SubjectRecord>) o;
        // The adapter is built from notices below, so this assignment has to come first.
        fragment.notices = subjectRecords;
        if (subjectRecords.size() > 0) {
            TuesdayFragment.setTipVisible(fragment, false);
        } else {
            TuesdayFragment.setTipVisible(fragment, true);
        }

        // A new layout manager and adapter are set on every change, so the whole list is rebuilt
        // each time.
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
        ClassAdapter classAdapter = new ClassAdapter(fragment.notices, fragment);
        fragment.recyclerView.setAdapter(classAdapter);
    }
}
