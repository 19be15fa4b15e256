/*
 * Cancels the dialog captured at construction when its button is pressed; the activity argument is
 * not stored.
 */
package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public CancelDialogListener(SyllabusActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the captured dialog, not the one passed to onClick.
        this.dialog.cancel();
    }
}
