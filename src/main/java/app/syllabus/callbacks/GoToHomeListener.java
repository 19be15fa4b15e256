/*
 * Leaves the syllabus screen for HomeScreen when its dialog button is pressed, then dismisses the
 * captured dialog.
 */
package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

public final class GoToHomeListener implements DialogInterface.OnClickListener {
    public final SyllabusActivity activity;
    public final AlertDialog dialog;

    public GoToHomeListener(SyllabusActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, HomeScreen.class);
        activity.startActivity(intent);
        // The syllabus activity is not finished here, so it stays on the back stack.
        this.dialog.dismiss();
    }
}
