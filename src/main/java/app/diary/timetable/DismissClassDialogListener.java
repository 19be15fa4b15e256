/*
 * Closes the timetable's add-class dialog when its cancel view is clicked, without saving
 * anything; only the dialog reference is held.
 */
package app.diary.timetable;

import android.app.AlertDialog;
import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

public class DismissClassDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClassDialogListener(TimetableFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
