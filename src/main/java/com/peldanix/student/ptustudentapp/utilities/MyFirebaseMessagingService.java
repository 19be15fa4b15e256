/*
 * Turns each incoming push message into a local notification on the "Firebase Notifications"
 * channel. Tapping it opens SignIn with the message's "activity" and "action" data values as
 * extras. The title and body come from the notification payload, or from the data payload when
 * there is none. Newly issued registration tokens are stored in preferences.
 */
package com.peldanix.student.ptustudentapp.utilities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.billing.BasicMethods;

import app.common.support.util.AppUtils;
import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Context context;
    /**
     * Built in onCreate and built again for each message; onNewToken relies on the instance built
     * in onCreate.
     */
    public BasicMethods prefs;

    public MyFirebaseMessagingService() {
        // Obtain the Cloud Firestore instance
        FirebaseFirestore.getInstance();
    }

    // Called when a message is received
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "onMessageReceived: ");

        context = getApplicationContext();
        prefs = new BasicMethods(context);

        int notificationId = 0;
        String notificationTitle = "Latest PTU Notification";
        String notificationBody = "Click here to open app";

        String activity = "0";
        String action = "";
        Log.d("MyFirebaseMsgService", "onMessageReceived: Data Notification: " + remoteMessage.getData().get("title"));
        Log.d("MyFirebaseMsgService", "onMessageReceived: Data Notification: " + remoteMessage.getData().get("body"));
        Log.d("MyFirebaseMsgService", "onMessageReceived: Data Notification: " + remoteMessage.getData().get("activity"));
        Log.d("MyFirebaseMsgService", "onMessageReceived: Data Notification: " + remoteMessage.getData().get("action"));

        try {
            // requireNonNull throws NullPointerException for a data-only message, which moves
            // control to the catch block. In both branches, a key missing from the data map yields
            // null.
            notificationTitle = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
            notificationBody = Objects.requireNonNull(remoteMessage.getNotification()).getBody();
            activity = remoteMessage.getData().get("activity");
            action = remoteMessage.getData().get("action");
            Log.d("MyFirebaseMsgService", "onMessageReceived: " + activity);
        } catch (NullPointerException e) {
            // No notification payload: read everything from the data payload
            notificationTitle = remoteMessage.getData().get("title");
            notificationBody = remoteMessage.getData().get("body");
            activity = remoteMessage.getData().get("activity");
            action = remoteMessage.getData().get("action");
        } finally {
            // Runs whichever branch executed, so a notification is posted for every message.
            Intent intent = new Intent(context, SignIn.class);
            intent.putExtra("activity", activity);
            intent.putExtra("action", action);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            prefs.sendNotification(notificationTitle, notificationBody, "Firebase Notifications", notificationId, intent);
        }
    }

    // Called when a new registration token is issued
    @Override
    public void onNewToken(String token) {
        AppUtils.logWithTag("NEW_TOKEN", token, "MyFirebaseMsgService");
        // Stored under the key "FCM Registration Token", replacing any earlier token.
        AppUtils.putString(prefs.prefs, "FCM Registration Token", token);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        prefs = new BasicMethods(context);
    }
}
