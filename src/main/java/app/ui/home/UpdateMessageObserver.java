/*
 * Turns the home screen's top message panel into an update prompt from an update document: it sets
 * title, body and icon and makes a click open the update link or the store page.
 */
package app.ui.home;

import android.util.Log;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class UpdateMessageObserver implements Observer {
    public final HomeScreen screen;

    @Override
    public final void onChanged(Object o) {
        Map map = (Map) o;
        String title = (String) map.get("updateMsgTitle");
        String body = (String) map.get("updateMsgBody");
        String link = (String) map.get("updateLink");
        String iconLink = (String) map.get("iconLink");
        screen.prefManager.zoomOutView(screen.topMessageLayout);
        // Only an empty iconLink selects the built-in download icon; any other value, null
        // included, goes to loadImage.
        if (iconLink != null && iconLink.equals("")) {
            screen.msgIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_cloud_download_black_24dp, screen.getTheme()));
        } else {
            screen.prefManager.loadImage(iconLink, screen.msgIcon);
        }
        screen.topMessageTitle.setText(title);
        screen.topMessageBody.setText(body);
        // A missing updateLink reaches AppUpdateClickListener as null, which opens the store page.
        screen.topMessageLayout.setOnClickListener(new AppUpdateClickListener(screen, link));
        Log.d("HomeScreen", "onChanged: " + title + " Body: " + body);
    }

    public  UpdateMessageObserver(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
