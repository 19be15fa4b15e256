/*
 * Fills the home screen's top message panel from a message document: it shows the panel with title
 * and body, picks an icon, and installs a click listener that routes to the message's target. Each
 * new document replaces the previous text, icon and listener.
 */
package app.ui.home;

import android.view.View;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import androidx.lifecycle.Observer;
import app.common.support.util.AppUtils;

import java.util.Map;

public final class TopMessageObserver implements Observer {
    public final HomeScreen screen;

    @Override
    public final void onChanged(Object o) {
        Map map = (Map) o;
        String title = (String) map.get("title");
        String body = (String) map.get("body");
        String activity = (String) map.get("activity");
        String action = (String) map.get("action");
        String link = (String) map.get("link");
        String iconLink = (String) map.get("iconLink");
        AppUtils.logDebug("onChanged: iconUrl ", iconLink, "HomeScreen");
        screen.prefManager.zoomOutView(screen.topMessageLayout);
        screen.topMessageLayout.setVisibility(View.VISIBLE);
        screen.topMessageTitle.setText(title);
        screen.topMessageBody.setText(body);
        // The icon is made visible on each message so an earlier message that hid it does not
        // leave it hidden.
        screen.msgIcon.setVisibility(View.VISIBLE);
        // without an icon link the icon follows the message target
        if (iconLink == null || iconLink.equals("")) {
            // The order mirrors NotificationClickListener: a non-"0" activity takes the bell icon
            // before any action is looked at, just as a non-"0" type opens an app screen first.
            if (activity != null && !activity.equals("0")) {
                screen.msgIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_notifications_black_24dp, screen.getTheme()));
            } else if (action != null && action.equals("facebook")) {
                screen.msgIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_facebook, screen.getTheme()));
            } else if (action != null && action.equals("instagram")) {
                screen.msgIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_instagram, screen.getTheme()));
            } else if (action != null && action.equals("youtube")) {
                screen.msgIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_youtube, screen.getTheme()));
            } else {
                // The icon view is hidden here; the next message makes it visible again.
                screen.msgIcon.setVisibility(View.GONE);
            }
        } else {
            // A non-empty iconLink overrides the built-in icons whatever the target is.
            screen.prefManager.loadImage(iconLink, screen.msgIcon);
        }
        // activity is passed as the listener's type, so null or "0" lets the action or link decide
        // the click.
        screen.topMessageLayout.setOnClickListener(new NotificationClickListener(screen, activity, action, link));
    }

    public  TopMessageObserver(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
