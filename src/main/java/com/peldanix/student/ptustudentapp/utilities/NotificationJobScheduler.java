/*
 * Handles the hourly job scheduled in MyApplication. It reads the stored user name, then hands the
 * notification work to NotificationJobTask on a new thread so the main thread is not blocked.
 */
package com.peldanix.student.ptustudentapp.utilities;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import app.ads.billing.BasicMethods;
import app.ads.billing.NotificationJobTask;

public class NotificationJobScheduler extends JobService {

    public BasicMethods prefs;
    public Context context;
    public boolean cancelled = false;
    public String userName = "";

    @Override
    public boolean onStartJob(final JobParameters params) {
        context = this;
        prefs = new BasicMethods(this);
        userName = prefs.getPreference("userName", "");
        if (!userName.equals("")) {
        }

        Log.d("JobScheduler", "onStartJob: notification");
        // Run the notification work off the main thread
        Thread myThread = new Thread(new NotificationJobTask(this, params));
        myThread.start();
        // Returning true tells the system the work continues elsewhere; the job stays active until
        // jobFinished is called for params.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("JobScheduler", "onStopJob: Job cancelled before complete");
        // Returning true asks the system to reschedule the stopped job under its backoff policy.
        cancelled = true;
        return true;
    }
}
