/*
 * Reacts to the app's config document by storing the ad priority in preferences, then deciding
 * whether the home screen shows an update message, a top message or neither, and observing the
 * matching document.
 */
package app.ui.home;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import androidx.lifecycle.Observer;
import app.common.support.util.AppUtils;

import java.util.Map;

public final class ConfigObserver implements Observer {
    public final HomeScreen screen;


    @Override
    public final void onChanged(Object o) {
        Map map = (Map) o;
        String appVersion = (String) map.get("appVersion");
        String isMessage = (String) map.get("isMessage");
        String adPriority = (String) map.get("adPriority");
        // This runs before the null check below, so it happens even when appVersion or isMessage
        // is absent.
        AppUtils.putString(screen.prefManager.prefs, "adPriority", adPriority);
        if (appVersion != null && isMessage != null) {
            // a version other than the installed one shows the update message instead of the top message
            if (!appVersion.equals(screen.appVersion)) {
                // Each config change registers a new observer on the fetched document, tied to the
                // screen's lifecycle.
                screen.viewModel.getDocument("UpdateMassage", "UpdateMessage").observe(screen, new UpdateMessageObserver(screen));
            } else if (isMessage.equals("1")) {
                screen.viewModel.getDocument("TopMessage", "TopMessage").observe(screen, new TopMessageObserver(screen));
            }
        }
    }

    public  ConfigObserver(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
