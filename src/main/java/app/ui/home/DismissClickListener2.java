package app.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public class DismissClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * The HomeScreen argument is not stored; only the dialog is kept, and each click dismisses it.
     */
    public DismissClickListener2(HomeScreen homeScreen, AlertDialog noticeDialog) {
        this.dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
