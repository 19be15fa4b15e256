package app.ui.diary.exams;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment;

public class AddExamClickListener implements View.OnClickListener {
    public final ExamsFragment examsFragment;

    public AddExamClickListener(ExamsFragment fragment) {
        examsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The second argument is null here, so showExamDialog must accept a null value.
        examsFragment.showExamDialog("Add Exam", null);
    }
}
