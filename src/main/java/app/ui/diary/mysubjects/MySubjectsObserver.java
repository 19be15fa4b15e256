/*
 * Takes each new subject list and stores it on the fragment. It sets the tip layout to GONE when
 * there is at least one subject and to VISIBLE when there is none. It then attaches a new
 * SubjectAdapter and a vertical layout manager to the recycler view.
 */
package app.ui.diary.mysubjects;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.notes.adapter.SubjectAdapter;

import androidx.lifecycle.Observer;

import com.peldanix.student.ptustudentapp.ui.diary.mysubjects.MySubjectsFragment;

import java.util.List;

public final class MySubjectsObserver implements Observer {
    public final MySubjectsFragment mySubjectsFragment;

    public MySubjectsObserver(MySubjectsFragment fragment) {
        this.mySubjectsFragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        MySubjectsFragment fragment = this.mySubjectsFragment;
        // This is an unchecked cast, and a null value fails at the size call on the next line.
        fragment.subjects = (List) o;
        fragment.tipLayout.setVisibility(fragment.subjects.size() > 0 ? View.GONE : View.VISIBLE);
        fragment.adapter = new SubjectAdapter(fragment.subjects, fragment);
        fragment.adapter.notifyDataSetChanged();
        SubjectAdapter adapter = fragment.adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.recyclerView.setAdapter(adapter);
    }
}
