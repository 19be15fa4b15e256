/*
 * Checks what startup of the real application object leaves behind, under Robolectric: a Realm
 * store, three notification channels, a scheduled job, the Firebase topic, and a start counter and
 * user type in the preferences named user. Robolectric has already run onCreate once before each
 * test starts. Later starts are made by calling onCreate by hand.
 */
package com.peldanix.student.ptustudentapp.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Robolectric builds a fresh application and empty preferences for each test, so these fields
     * see only the starts that the test itself makes.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("user", Context.MODE_PRIVATE);

    @Test
    public void startSetsUpStoreChannelsJobTopicAndCountsTheLaunch() {
        // Work posted to the main looper during startup runs only when the paused looper is idled,
        // so without this the checks below would see an unfinished start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Realm.getDefaultInstance());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("Diary Notification"));
        assertNotNull(notifications.getNotificationChannel("Latest PTU Notification"));
        assertNotNull(notifications.getNotificationChannel("Firebase Notifications"));
        // Job id 123 carries the periodic check. 3600000 ms is 60 × 60 × 1000, one hour, and the
        // job must be persisted so it survives a reboot.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(123);
        assertEquals(NotificationJobScheduler.class.getName(), job.getService().getClassName());
        assertEquals(3600000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("all"));
        assertEquals(1, prefs.getInt("openTimeCount", 0));
        assertEquals("0", prefs.getString("userType", null));
    }

    @Test
    public void seventhStartTurnsTheGraceUserIntoAFreeUser() {
        prefs.edit().putString("email", "student@example.com").commit();
        // Starts 2 to 6 are made by hand and move the counter to 6. The user type stays 0 through
        // all of them.
        for (int start = 2; start <= 6; start++) {
            app.onCreate();
        }
        assertEquals(6, prefs.getInt("openTimeCount", 0));
        assertEquals("0", prefs.getString("userType", null));

        // The seventh start switches the type to 1 and writes it to the Firestore document
        // users/<email>/userType/userType, which is why an email is saved first.
        app.onCreate();
        assertEquals("1", prefs.getString("userType", null));
        DocumentSnapshot stored = FirebaseFirestore.getInstance()
                .collection("users").document("student@example.com")
                .collection("userType").document("userType").get().getResult();
        assertEquals("1", stored.getData().get("userType"));

        // After an eighth start the counter still reads 6 and the type stays 1, so neither moves
        // once the switch has happened.
        app.onCreate();
        assertEquals(6, prefs.getInt("openTimeCount", 0));
        assertEquals("1", prefs.getString("userType", null));
    }
}
