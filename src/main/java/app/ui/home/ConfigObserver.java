package app.ui.home;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import b.q.p;
import app.common.support.util.AppUtils;

import java.util.Map;

/**
 * Reads the app config and decides which message, if any, to load.
 */
public final class ConfigObserver implements p {
    public final HomeScreen screen;


    @Override
    public final void a(Object o) {
        Map map = (Map) o;
        String appVersion = (String) map.get("appVersion");
        String isMessage = (String) map.get("isMessage");
        String adPriority = (String) map.get("adPriority");
        // adPriority is stored before the null checks, so it is saved even when the other keys are
        // missing.
        AppUtils.putString(screen.basicMethods.preferences, "adPriority", adPriority);
        // A missing appVersion or isMessage skips both messages.
        if (appVersion != null && isMessage != null) {
            // a version other than the installed one shows the update message instead of the top message
            if (!appVersion.equals(screen.appVersion)) {
                screen.messageViewModel.loadDocument("UpdateMassage", "UpdateMessage").d(screen, new UpdateMessageObserver(screen));
            } else if (isMessage.equals("1")) {
                screen.messageViewModel.loadDocument("TopMessage", "TopMessage").d(screen, new TopMessageObserver(screen));
            }
        }
    }

    public  ConfigObserver(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
