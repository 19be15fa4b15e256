/*
 * Requests storage permission from the syllabus activity when its dialog button is pressed, then
 * dismisses the captured dialog.
 */
package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

public final class DismissDialogRefreshListener implements DialogInterface.OnClickListener {

    public final SyllabusActivity activity;
    public final AlertDialog dialog;

    public DismissDialogRefreshListener(SyllabusActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The request is made before the dismiss, and the dialog passed to onClick is ignored in
        // favour of the captured one.
        activity.requestStoragePermission();
        this.dialog.dismiss();
    }
}
