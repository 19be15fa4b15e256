package app.ui.diary.deadlines;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.deadlines.DeadlinesFragment;

public class DeadlineSaveClickListener implements View.OnClickListener {
    public final DeadlinesFragment deadlinesFragment;

    public DeadlineSaveClickListener(DeadlinesFragment fragment) {
        deadlinesFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The second argument is null here, so showDeadlineDialog must accept a null value.
        deadlinesFragment.showDeadlineDialog("Save Deadline", null);
    }
}
