/*
 * Opens the add-note dialog on the fragment given at construction, passing "Add New Note" as the
 * dialog title each time the view is clicked.
 */
package app.diary.notes;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment;

public class AddNoteClickListener implements View.OnClickListener{
    public final MyNotesFragment notesFragment;
    public AddNoteClickListener(MyNotesFragment fragment) {
        this.notesFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MyNotesFragment fragment = notesFragment;
        fragment.showAddNoteDialog("Add New Note");
    }
}
