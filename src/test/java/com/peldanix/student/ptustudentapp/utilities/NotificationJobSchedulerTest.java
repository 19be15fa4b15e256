/*
 * Runs the notice-checking job service once against a local server that serves notice pages from
 * stubs/data/notices. It checks that a notice differing from the one remembered in preferences is
 * flagged unread, broadcast and posted as a notification. onStartJob returns while the check
 * continues in the background, so the test polls the preferences and idles the main looper until
 * the flag appears.
 */
package com.peldanix.student.ptustudentapp.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import stubserver.LoopbackServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("user", Context.MODE_PRIVATE);
    private LoopbackServer server;

    @Before
    public void startServer() throws Exception {
        server = LoopbackServer.start(new File("stubs/data/notices"));
        server.pointNoticeUrls();
    }

    @After
    public void stopServer() {
        // Stopped after every test so that the next test starts its own server.
        server.stop();
    }

    @Test
    public void newNoticeMarksUnreadBroadcastsAndNotifiesASignedInUser() throws Exception {
        // The remembered top notice is text the served page does not contain, so the job sees a
        // new notice. isInitialize is set to true for a signed-in user.
        prefs.edit().putString("MyTopNotification", "an older notice").putBoolean("isInitialize", true).commit();
        NotificationJobScheduler job = Robolectric.buildService(NotificationJobScheduler.class).create().get();
        // The job gets null parameters and must return true, the JobService signal that work goes
        // on and jobFinished comes later.
        assertTrue(job.onStartJob(null));

        // Polls up to 200 times at 50 ms each, about 10 seconds. Each round asserts the job has
        // not finished early and idles the main looper so work posted there can run.
        for (int i = 0; i < 200 && !prefs.contains("isUnreadNotification"); i++) {
            Thread.sleep(50);
            assertFalse("finished before the check", shadowOf(job).getIsJobFinished());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getBoolean("isUnreadNotification", false));
        // Once the flag is written, the job must also have reported itself finished.
        assertTrue(shadowOf(job).getIsJobFinished());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("UNREAD_NOTIFICATION", broadcasts.get(broadcasts.size() - 1).getAction());
        // The job posts its notice under id 2. Tapping it opens sign-in with next_act 1 and action
        // Notification.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("Latest PTU Notification", posted.getChannelId());
        assertEquals("New PTU Notification", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SignIn.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("next_act"));
        assertEquals("Notification", opens.getStringExtra("action"));
    }
}
