/*
 * Closes the AlertDialog passed to the constructor when the view it listens on is clicked; the
 * dialog reference is fixed at construction.
 */
package app.diary.notes;

import android.app.AlertDialog;
import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(MyNotesFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
