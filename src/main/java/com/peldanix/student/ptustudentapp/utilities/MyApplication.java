/*
 * Runs once when the app process starts and prepares everything other components rely on: a local
 * Realm database, offline persistence for the realtime database, three notification channels, an
 * hourly job handled by NotificationJobScheduler, a subscription to the "all" messaging topic, a
 * launch counter that promotes the stored user type, and two ad SDKs. The order matters:
 * persistence must be switched on before anything touches the database instance, and channels must
 * exist before other components post on them.
 */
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
import c.d.b.b.f.b_2;
import c.d.b.b.h.a.bn2;
import c.d.b.b.h.a.ik;
import c.d.b.b.h.a.ik2;
import c.d.b.b.h.a.k0;
import c.d.b.b.h.a.ra;
import c.d.b.b.h.a.tl2;
import c.d.b.b.h.a.wm2;
import c.d.b.b.h.a.x;
import c.d.b.b.h.a.ya;
import c.d.b.b.h.a.ym2;
import c.d.b.b.h.a.zm2;
import c.d.d.d0.j;
import c.d.d.d_2;
import c.d.d.s.c_2;
import c.d.d.s.f_2;
import c.d.d.s.o.h_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Objects;

public class MyApplication extends Application {
    /**
     * Preference helper built during onCreate, after the topic subscription; its prefs field is
     * read and edited directly for the launch counter.
     */
    public BasicMethods prefs;

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm.init must run before a configuration is built or any Realm instance is opened.
        Realm.init(this);

        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, the local file is deleted
        // rather than migrated, so locally saved data is lost after a schema change.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());

        // Enable offline persistence; this must happen before the database is used
        f_2 firebaseDatabase = f_2.b();
        synchronized (firebaseDatabase) {
            // A non-null c_4 means the database instance has already been used, and persistence
            // can no longer be changed, so this block must run before any other database access in
            // the process.
            if (firebaseDatabase.c_4 != null) {
                throw new c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            h_2 databaseConfig = firebaseDatabase.b;
            synchronized (databaseConfig) {
                // Flag i marks the configuration as in use and frozen; the write to g happens
                // under the configuration's own lock so it cannot race with that freeze.
                if (databaseConfig.i) {
                    throw new c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                databaseConfig.g = true;
            }
        }

        //For Android Oreo and above notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The first constructor argument is the channel id that posters must pass exactly;
            // "Firebase Notifications" is the id MyFirebaseMessagingService uses. Re-creating an
            // existing channel on every launch does not reset the importance the user chose.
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
        // Job id 123 identifies this job, so scheduling it again on each launch replaces the
        // pending job instead of adding another. The period is 1000 * 60 * 60 = 3,600,000 ms, one
        // hour. Persisting across reboots requires the RECEIVE_BOOT_COMPLETED permission.
        JobInfo jobInfo = new JobInfo.Builder(123, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .setPeriodic(1000 * 60 * 60)
                .build();

        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            int resultCode = jobScheduler.schedule(jobInfo);
            if (resultCode == JobScheduler.RESULT_SUCCESS)
                Log.d("App Debug TAG", "jobSchedule: Job Scheduled");
            else
                Log.d("App Debug TAG", "jobSchedule: job scheduling failed");
        }

        Log.d("App Debug TAG", "firebaseInstanceID: ");
        // Subscribe to the "all" topic
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(d_2.c());
        }
        // The outcome of the topic subscription is reported asynchronously to
        // TaskCompleteListener; onCreate does not wait for it.
        messaging.f.r(new j("all")).c(new TaskCompleteListener(this));
        prefs = new BasicMethods(this);

        Log.d("App Debug TAG", "onCreate:Application ");

        // Counts app launches for as long as the user type is still "0"; it defaults to 0 on first
        // run.
        int openTimeCount = prefs.prefs.getInt("openTimeCount", 0);

        if (prefs.getPreference("userType", "0").equals("0")) {
            // Example: launches one to six read 0 through 5 and store 1 through 6. The seventh
            // launch reads 6, fails the test, and promotes the type to "1". Every later launch
            // skips the whole block because the type is no longer "0".
            if (openTimeCount < 6) {
                prefs.prefs.edit().putInt("openTimeCount", openTimeCount + 1).apply();
                AppUtils.putString(prefs.prefs, "userType", "0");
            } else {
                // The new type is written locally first and then copied to Firestore under the
                // same key.
                prefs.prefs.edit().putString("userType", "1").apply();
                HashMap<String, String> typeMap = new HashMap<>();
                typeMap.put("userType", "1");
                prefs.saveUserDataInFirestore("userType", "userType", typeMap);
            }
        }

        Log.d("App Debug TAG", "initializeAudienceNetwork: called");

        new AdvertisingIdTask(this).execute();
        // Guards against initializing the SDK a second time within the same process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                    .withInitListener(new AudienceNetworkInitListener())
                    .initialize();
        }

        // Initialize the Mobile Ads SDK.
        NoOpCallbackListener initializationListener = new NoOpCallbackListener();
        wm2 adsSettingManager = wm2.e();
        // Flag d is set before any setup work runs, so a later call that finds it set only queues
        // its listener. A set e instead goes straight to a().
        synchronized (adsSettingManager.b) {
            if (adsSettingManager.d) {
                wm2.e().a.add(initializationListener);
            } else if (adsSettingManager.e) {
                adsSettingManager.a();
            } else {
                adsSettingManager.d = true;
                wm2.e().a.add(initializationListener);
                // A RemoteException is logged and swallowed. Flag d stays true, so later calls
                // only queue their listeners.
                try {
                    if (ra.b == null) {
                        ra.b = new ra();
                    }
                    ra.b.a(this, null);
                    adsSettingManager.d(this);
                    adsSettingManager.c_4.J0(adsSettingManager.new a_2(null));
                    adsSettingManager.c_4.c5(new ya());
                    adsSettingManager.c_4.initialize();
                    tl2 adsService = adsSettingManager.c_4;
                    zm2 initRunnable = new zm2(adsSettingManager, this);
                    adsService.Y6(null, new b_2<>(initRunnable));
                    Objects.requireNonNull(adsSettingManager.g);
                    Objects.requireNonNull(adsSettingManager.g);
                    k0.a(this);
                    x<Boolean> initFlag = k0.R2;
                    // When the flag from k0.R2 is false and b() does not end in "0", a bn2 is
                    // stored in h and ym2 is posted to ik.b with the listener.
                    if (!ik2.j.f.a(initFlag).booleanValue() && !adsSettingManager.b().endsWith("0")) {
                        c.d.b.b.c.a_2.c3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.h = new bn2(adsSettingManager);
                        ik.b.post(new ym2(adsSettingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    c.d.b.b.c.a_2.N2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

    }
}
