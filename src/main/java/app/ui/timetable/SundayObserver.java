/*
 * Pushes each new Sunday list into its SundayFragment: it stores the list, toggles the empty tip
 * and rebinds the RecyclerView with a new adapter.
 */
package app.ui.timetable;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.SubjectRecord;
import app.notes.adapter.ClassAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public class SundayObserver implements Observer {
    public final SundayFragment fragment;

    public SundayObserver(SundayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<SubjectRecord> subjectRecords = (List<SubjectRecord>) o;
        // Stored on the fragment so onItemSelected indexes the same list the adapter shows.
        fragment.classes = subjectRecords;
        if (subjectRecords.size() > 0) {
            SundayFragment.setEmptyTipVisible(fragment, false);
        } else {
            SundayFragment.setEmptyTipVisible(fragment, true);
        }

        // A new layout manager and adapter are set on every change, so the list is rebuilt in
        // full.
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
        ClassAdapter classAdapter = new ClassAdapter(fragment.classes, fragment);
        fragment.recyclerView.setAdapter(classAdapter);
    }
}
