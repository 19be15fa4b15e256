/*
 * On each new exam list, rebuilds the fragment's ExamAdapter from it and stores the list. It shows
 * the tip only when the list is empty, then gives the recycler view a fresh vertical layout
 * manager and the new adapter.
 */
package app.ui.diary.exams;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.notes.adapter.ExamAdapter;

import androidx.lifecycle.Observer;

import com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment;

import java.util.List;

public class ExamsListObserver implements Observer {
    public final ExamsFragment examsFragment;

    public ExamsListObserver(ExamsFragment fragment) {
        examsFragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List examList = (List) o;
        // The adapter is built before the field is assigned, but from the same list object, so
        // both fields refer to one list.
        examsFragment.sessionHelper = new ExamAdapter(examList, examsFragment);
        examsFragment.exams = examList;
        ExamsFragment.setTipVisible(examsFragment, examsFragment.exams.size() > 0 ? false : true);
        examsFragment.sessionHelper.notifyDataSetChanged();
        ExamAdapter adapter = examsFragment.sessionHelper;
        LinearLayoutManager layoutManager = new LinearLayoutManager(examsFragment.getContext());
        examsFragment.examRecyclerView.setLayoutManager(layoutManager);
        examsFragment.examRecyclerView.setAdapter(adapter);
    }
}
