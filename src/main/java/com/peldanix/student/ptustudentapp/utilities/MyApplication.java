package com.peldanix.student.ptustudentapp.utilities;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import app.ads.billing.AdvertisingIdTask;
import app.ads.billing.AudienceNetworkInitListener;
import app.ads.billing.BasicMethods;
import app.ads.billing.NoOpCallbackListener;
import app.ads.billing.TaskCompleteListener;

import app.common.support.util.AppUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;

/**
 * Runs once per process before any activity, service, receiver or job starts, so every step here
 * repeats on each launch, including wakeups from push messages and the periodic job.
 */
public class MyApplication extends Application {
    public BasicMethods prefs;

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);

        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());

        // Enable offline persistence; this must happen before the database is used
        // This throws if the database is already in use, so it must stay ahead of every other
        // database call in the process.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        //For Android Oreo and above notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel ids are the keys used when posting; "Firebase Notifications" must match
            // the id MyFirebaseMessagingService passes. Creating a channel that already exists
            // leaves the user's importance choice unchanged.
            NotificationChannel dailyNotificationChanel = new NotificationChannel("Diary Notification", "Diary Notification", NotificationManager.IMPORTANCE_HIGH);
            dailyNotificationChanel.setDescription("Notification according to events saved in your diary");

            NotificationChannel latestPTUNotificationChanel = new NotificationChannel("Latest PTU Notification", "PTU Notification", NotificationManager.IMPORTANCE_HIGH);
            latestPTUNotificationChanel.setDescription("PTU Latest Notification");

            NotificationChannel firebaseChanel = new NotificationChannel("Firebase Notifications", "Important Live Notifications", NotificationManager.IMPORTANCE_HIGH);
            firebaseChanel.setDescription("Live Notification From Firebase");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(dailyNotificationChanel);
            notificationManager.createNotificationChannel(latestPTUNotificationChanel);
            notificationManager.createNotificationChannel(firebaseChanel);

        }

        ComponentName componentName = new ComponentName(this, NotificationJobScheduler.class);
        // Scheduling again under the same id 123 replaces the pending job, so one periodic job
        // remains however often the app starts. The interval is 1000 * 60 * 60 = 3,600,000 ms, one
        // hour. A persisted job needs the boot-completed permission declared, or build/schedule
        // throws.
        JobInfo jobInfo = new JobInfo.Builder(123, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .setPeriodic(1000 * 60 * 60)
                .build();

        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        // getSystemService may return null; the job is then skipped for this launch.
        if (jobScheduler != null) {
            int resultCode = jobScheduler.schedule(jobInfo);
            if (resultCode == JobScheduler.RESULT_SUCCESS)
                Log.d("App Debug TAG", "jobSchedule: Job Scheduled");
            else
                Log.d("App Debug TAG", "jobSchedule: job scheduling failed");
        }

        Log.d("App Debug TAG", "firebaseInstanceID: ");
        // Subscribe to the "all" topic
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new TaskCompleteListener(this));
        prefs = new BasicMethods(this);

        Log.d("App Debug TAG", "onCreate:Application ");

        int openTimeCount = prefs.prefs.getInt("openTimeCount", 0);

        // The launch counter only runs while userType is "0". Launches with counts 0 through 5
        // raise it; the seventh launch sees 6, switches userType to "1" and writes it to
        // Firestore. Later launches skip the block, so the count stays at 6.
        if (prefs.getPreference("userType", "0").equals("0")) {
            if (openTimeCount < 6) {
                prefs.prefs.edit().putInt("openTimeCount", openTimeCount + 1).apply();
                AppUtils.putString(prefs.prefs, "userType", "0");
            } else {
                prefs.prefs.edit().putString("userType", "1").apply();
                HashMap<String, String> typeMap = new HashMap<>();
                typeMap.put("userType", "1");
                prefs.saveUserDataInFirestore("userType", "userType", typeMap);
            }
        }

        Log.d("App Debug TAG", "initializeAudienceNetwork: called");

        new AdvertisingIdTask(this).execute();
        // Audience Network is initialized at most once per process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                    .withInitListener(new AudienceNetworkInitListener())
                    .initialize();
        }

        // Initialize the Mobile Ads SDK.
        NoOpCallbackListener initializationListener = new NoOpCallbackListener();
        MobileAds.initialize(this, initializationListener);

    }
}
