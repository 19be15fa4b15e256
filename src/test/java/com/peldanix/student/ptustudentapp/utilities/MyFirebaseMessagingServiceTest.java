/*
 * Drives the Firebase messaging service through Robolectric with hand-built intents of the kind
 * the Firebase library delivers. It checks that a push becomes a notification on the Firebase
 * Notifications channel whose tap opens sign-in carrying that push's route. It also checks that a
 * new registration token is saved in the user preferences.
 */
package com.peldanix.student.ptustudentapp.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every call builds, creates and starts a new service instance, so two deliveries share no
     * instance state.
     */
    private void deliver(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushIsPostedAsNotificationThatOpensSignInWithTheRoute() {
        // An earlier push, not yet tapped, must not lend its route to the newest one.
        Intent earlier = new Intent("com.google.firebase.MESSAGING_EVENT");
        earlier.putExtra("gcm.notification.title", "Syllabus updated");
        earlier.putExtra("activity", "2");
        deliver(earlier);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("gcm.notification.title", "Datesheet out");
        message.putExtra("gcm.notification.body", "See the diary");
        message.putExtra("activity", "3");
        message.putExtra("action", "exams");
        deliver(message);

        // Id 0 must hold the newest push, Datesheet out, and not the earlier Syllabus updated one.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Firebase Notifications", posted.getChannelId());
        assertEquals("Datesheet out", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SignIn.class.getName(), opens.getComponent().getClassName());
        // The activity extra reaches sign-in renamed to next_act. It must be 3 from this push, not
        // 2 from the earlier push that was never tapped.
        assertEquals("3", opens.getStringExtra("next_act"));
        assertEquals("exams", opens.getStringExtra("action"));
    }

    @Test
    public void newTokenIsStored() {
        // A NEW_TOKEN intent with a token extra is how the Firebase library hands a refreshed
        // token to the service.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        token.putExtra("token", "token-1");
        deliver(token);
        assertEquals("token-1", app.getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("FCM Registration Token", null));
    }
}
