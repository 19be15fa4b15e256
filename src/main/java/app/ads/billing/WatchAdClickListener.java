/*
 * Handles the watch-ad button: it saves the checkbox state as canShowDialog, closes the dialog,
 * then loads an ad chosen by adPriority.
 */
package app.ads.billing;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

public class WatchAdClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final AlertDialog dialog;
    public final BasicMethods basicMethods;

    public WatchAdClickListener(BasicMethods basicMethods, CheckBox checkbox, AlertDialog alertDialog) {
        this.basicMethods = basicMethods;
        this.checkBox = checkbox;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Watch ad logic
        if (checkBox.isChecked()) {
            // A ticked box turns the dialog off, so later checkForAd calls load ads directly once
            // the cooldown has passed.
            basicMethods.prefs.edit().putBoolean("canShowDialog", false).apply();
        } else {
            basicMethods.prefs.edit().putBoolean("canShowDialog", true).apply();
        }
        // The dialog is closed before the ad load is started.
        dialog.dismiss();
        // An ad is always shown after dismissal. "1" picks the rewarded loader, and any other
        // value picks FacebookAdLoader.loadInterstitialAd.
        String superAdPriority = basicMethods.getPreference("adPriority", "1");
        if (superAdPriority.equals("1")) {
            BannerAdLoader.loadRewardedAd(basicMethods.context);
        } else {
            FacebookAdLoader.loadInterstitialAd(basicMethods.context);

        }

    }
}
