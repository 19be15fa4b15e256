/*
 * Opens whatever the home screen's top message points to: one of the app's screens when a non-"0"
 * type is set, otherwise a social page or a plain link chosen by action and link.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import app.ads.billing.BasicMethods;
import app.common.support.util.AppUtils;

/**
 * Handles a click on the top message. A null type counts as "0"; a message with neither a known
 * action nor a link opens nothing.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final HomeScreen screen;
    public final String type;
    public final String action;
    public final String link;

    @Override
    public final void onClick(View v) {
        // "0" opens an external page chosen by action, other values open a screen of the app
        if (type != null && !type.equals("0")) {
            BasicMethods basicMethods = screen.prefManager;
            Intent intent;
            // Type "1" reopens HomeScreen with the action as an extra, "2" to "4" open the
            // syllabus, diary and a WebViews screen with a fixed URL, and any other non-"0" value
            // reopens HomeScreen without extras.
            switch (type) {
                case "1":
                    intent = new Intent(basicMethods.context, HomeScreen.class);
                    intent.putExtra("action", action);
                    break;
                case "2":
                    intent = new Intent(basicMethods.context, SyllabusActivity.class);
                    break;
                case "3":
                    intent = new Intent(basicMethods.context, Diary.class);
                    break;
                case "4":
                    intent = new Intent(basicMethods.context, WebViews.class);
                    intent.putExtra("url", "http://m.ptuexam.com/");
                    break;
                default:
                    intent = new Intent(basicMethods.context, HomeScreen.class);
                    break;
            }
            screen.startActivity(intent);
        } else if ("facebook".equals(action)) {
            // With type null or "0", actions are checked in the order facebook, instagram,
            // youtube, and only facebook, youtube and the final fallback use the link.
            screen.prefManager.actionFacebook(link);
        } else if ("instagram".equals(action)) {
            // Instagram always opens one fixed profile and ignores the link.
            Uri uri = Uri.parse("https://www.instagram.com/example.profile/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            screen.prefManager.context.startActivity(intent);
        } else if ("youtube".equals(action)) {
            AppUtils.logDebug("onClick: youtube ", link, "HomeScreen");
            // A null link falls back to a fixed channel page; an empty link is parsed as is.
            Uri uri = Uri.parse(link == null ? "https://www.youtube.com/channel/UCexampleChannel" : link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            screen.prefManager.context.startActivity(intent);
        } else if (link != null && !link.equals("")) {
            screen.prefManager.openLink(link);
        }
    }

    public  NotificationClickListener(HomeScreen homeScreen, String type, String action, String link) {
        this.screen = homeScreen;
        this.type = type;
        this.action = action;
        this.link = link;
    }
}
