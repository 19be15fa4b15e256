/*
 * On click, opens the fragment's subject dialog with "addSubject" as the first argument and empty
 * strings for the other two values.
 */
package app.ui.diary.mysubjects;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.mysubjects.MySubjectsFragment;

public class AddSubjectClickListener implements View.OnClickListener {
    public final MySubjectsFragment mySubjectsFragment;

    public AddSubjectClickListener(MySubjectsFragment fragment) {
        mySubjectsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mySubjectsFragment.showSubjectDialog("addSubject", "", "");
    }
}
