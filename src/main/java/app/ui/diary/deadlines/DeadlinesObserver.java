/*
 * Reacts to each new deadline list by storing it on the fragment. It shows the add-deadline tip
 * only when the list is empty. It then rebuilds the adapter and gives the recycler view a new
 * vertical layout manager so the new items appear.
 */
package app.ui.diary.deadlines;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.notes.adapter.DeadlineAdapter;

import androidx.lifecycle.Observer;

import com.peldanix.student.ptustudentapp.ui.diary.deadlines.DeadlinesFragment;

import java.util.List;

public class DeadlinesObserver implements Observer {
    public final DeadlinesFragment deadlinesFragment;

    public DeadlinesObserver(DeadlinesFragment fragment) {
        deadlinesFragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives an Object, so this is an unchecked cast, and a null value
        // fails at the size call below.
        List deadlinesList = (List) o;
        deadlinesFragment.deadlines = deadlinesList;
        // if deadlines are present then hide the layout for tips to add deadlines
        DeadlinesFragment.setTipVisible(deadlinesFragment, deadlinesFragment.deadlines.size() > 0 ? false : true);
        // update recycler view and show the items on the screen.
        deadlinesFragment.schema = new DeadlineAdapter(deadlinesFragment.deadlines, deadlinesFragment);
        deadlinesFragment.schema.notifyDataSetChanged();
        DeadlineAdapter adapter = deadlinesFragment.schema;
        LinearLayoutManager layoutManager = new LinearLayoutManager(deadlinesFragment.getContext());
        deadlinesFragment.recyclerView.setLayoutManager(layoutManager);
        deadlinesFragment.recyclerView.setAdapter(adapter);
    }
}
