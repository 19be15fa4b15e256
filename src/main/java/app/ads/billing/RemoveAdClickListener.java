/*
 * Handles the remove-ads button: it saves the checkbox state as canShowDialog, closes the dialog,
 * then calls initInAppPurchase on the adManager that checkForAd set before creating this listener.
 */
package app.ads.billing;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

public class RemoveAdClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final AlertDialog dialog;
    public final BasicMethods basicMethods;

    public RemoveAdClickListener(BasicMethods basicMethods, CheckBox checkbox, AlertDialog alertDialog) {
        this.basicMethods = basicMethods;
        this.checkBox = checkbox;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Remove ad logic
        if (checkBox.isChecked()) {
            // A ticked box stops checkForAd from offering the dialog again, and an unticked one
            // keeps it.
            basicMethods.prefs.edit().putBoolean("canShowDialog", false).apply();
        } else {
            basicMethods.prefs.edit().putBoolean("canShowDialog", true).apply();
        }
        dialog.dismiss();
        basicMethods.adManager.initInAppPurchase();

    }
}
