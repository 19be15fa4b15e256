/*
 * Runs one check inside a scheduled job. It starts a NoticeFetchTask, and the callback decides
 * whether the newest notice is unread, records that in a stored flag, broadcasts the outcome and
 * may post a system notification. The parts share state through the scheduler: its prefs wrapper,
 * the raw preferences at prefs.prefs and the cancelled flag. The job is finished only from inside
 * the callback.
 */
package app.ads.billing;

import android.app.job.JobParameters;
import android.content.Intent;
import android.util.Log;

import app.model.TripleRecord;
import app.ui.home.NoticeFetchTask;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;
import com.peldanix.student.ptustudentapp.utilities.NotificationJobScheduler;

import java.util.List;

/**
 * Runs one notice check for the job. It compares the newest fetched title with the stored
 * "MyTopNotification" value.
 */
public class NotificationJobTask implements Runnable {

    public final NotificationJobScheduler scheduler;
    public final JobParameters parameters;

    public NotificationJobTask(NotificationJobScheduler scheduler, JobParameters parameters) {
        this.scheduler = scheduler;
        this.parameters = parameters;
    }

    @Override
    public void run() {

        // jobFinished is called at the end of this callback, once the check is done.
        new NoticeFetchTask(new NotificationCallback() {
            @Override
            public void onNotificationsLoaded(List<TripleRecord> notificationsList) {
                // An unset key yields "", so on a first run any non-empty fetched title differs
                // from it and counts as unread.
                String myTopNotice = scheduler.prefs.getPreference("MyTopNotification", "");
                // An empty list changes no flag and sends no broadcast, but the job is still
                // finished below.
                if (notificationsList.size() > 0) {
                    TripleRecord notice = notificationsList.get(0);
                    String topNotice = notice.title;
                    Log.d("JobScheduler", "onProcessComplete: myTopNotice" + myTopNotice + " topNotice " + topNotice);


                    // Returning here also skips the jobFinished call at the end of the callback.
                    if (scheduler.cancelled) {
                        return;
                    }
                    if (!myTopNotice.equals(topNotice)) {

                        scheduler.sendBroadcast(new Intent("UNREAD_NOTIFICATION"));
                        scheduler.prefs.prefs.edit().putBoolean("isUnreadNotification", true).apply();
                        Log.d("JobScheduler", "onProcessComplete: UNREAD_NOTIFICATION sent");

                        Intent intent = new Intent(scheduler.getApplicationContext(), SignIn.class);
                        intent.putExtra("activity", "1");
                        intent.putExtra("action", "Notification");
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

                        // The system notification is posted only when isInitialize is true; the
                        // unread broadcast and flag above are written either way.
                        if (scheduler.prefs.prefs.getBoolean("isInitialize", false)) {
                            scheduler.prefs.sendNotification("New PTU Notification", topNotice, "Latest PTU Notification", 2, intent);
                        }
                    } else {
                        // Matching titles clear the unread flag and tell receivers there is
                        // nothing new.
                        scheduler.prefs.prefs.edit().putBoolean("isUnreadNotification", false).apply();
                        scheduler.sendBroadcast(new Intent("NO_UNREAD_NOTIFICATION"));

                    }
                }
                Log.d("JobScheduler", "run: Job finished");
                scheduler.jobFinished(parameters, false);
            }
        }).execute();
    }
}
