package app.ui.home;

import android.util.Log;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import b.q.p;

import java.util.Map;

/**
 * Turns the update message map into the top message card, reading the title, body, link and icon
 * keys.
 */
public final class UpdateMessageObserver implements p {
    public final HomeScreen screen;

    @Override
    public final void a(Object o) {
        Map map = (Map) o;
        String title = (String) map.get("updateMsgTitle");
        String body = (String) map.get("updateMsgBody");
        String link = (String) map.get("updateLink");
        String iconLink = (String) map.get("iconLink");
        screen.basicMethods.revealView(screen.topMessage);
        // An empty icon link shows the download icon. null or any other value is handed to
        // loadImage.
        if (iconLink != null && iconLink.equals("")) {
            screen.topMessageIcon.setImageDrawable(screen.getResources().getDrawable(R.drawable.ic_cloud_download_black_24dp, screen.getTheme()));
        } else {
            screen.basicMethods.loadImage(iconLink, screen.topMessageIcon);
        }
        screen.topMessageTitle.setText(title);
        screen.topMessageBody.setText(body);
        // A null updateLink makes the click open the store page instead.
        screen.topMessage.setOnClickListener(new AppUpdateClickListener(screen, link));
        Log.d("HomeScreen", "onChanged: " + title + " Body: " + body);
    }

    public  UpdateMessageObserver(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
