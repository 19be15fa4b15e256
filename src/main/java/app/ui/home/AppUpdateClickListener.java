/*
 * Click handler for the update message: it opens the update link it was given or, when that is
 * null, the app's own store page.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import app.ads.billing.BasicMethods;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final HomeScreen screen;
    public final String link;

    @Override
    public final void onClick(View v) {
        // Only null selects the store page; an empty string still goes to openLink.
        if (this.link == null) {
            // no update link: open the app's store page
            BasicMethods basicMethods = this.screen.prefManager;
            String storeLink = basicMethods.context.getResources().getString(R.string.app_link_play_store);
            // The store link comes from a string resource and is opened with a plain ACTION_VIEW
            // intent started from the context held by prefManager.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(storeLink));
            basicMethods.context.startActivity(intent);
        } else {
            this.screen.prefManager.openLink(this.link);
        }
    }

    public  AppUpdateClickListener(HomeScreen homeScreen, String link) {
        this.screen = homeScreen;
        this.link = link;
    }
}
