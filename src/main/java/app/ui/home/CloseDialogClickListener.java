/*
 * Click listener that closes a given AlertDialog. It can be shared by several views, and each
 * click calls dismiss, which does nothing if the dialog is already gone.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public class CloseDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * The HomeScreen argument is not stored; only the dialog is kept, and each click dismisses it.
     */
    public CloseDialogClickListener(HomeScreen homeScreen, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
