// Stand-in for Firebase Cloud Messaging (FirebaseMessaging): keeps the topics this installation subscribed to; no server is contacted, messages reach the app's service as FCM's intents (see FirebaseMessagingService).
package com.google.firebase.messaging;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import c.d.d.d0.j;
import c.d.d.d_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Object instanceOwner;

    private final Set<String> topics = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /** The topic store that MyApplication's inlined subscription reaches (carrier of f.r(step)). */
    public final Topics f = new Topics();

    public final class Topics {
        /** Runs the subscribe step. */
        public j r(j step) {
            step.b = subscribeToTopic(step.a);
            return step;
        }
    }

    /** One instance per running application (a process in the app, a test under Robolectric). */
    public static synchronized FirebaseMessaging getInstance() {
        Object owner = ActivityThread.currentApplication();
        if (instance == null || instanceOwner != owner) {
            instance = new FirebaseMessaging();
            instanceOwner = owner;
        }
        return instance;
    }

    /** There is one app, so the instance is the running application's one. */
    public static FirebaseMessaging getInstance(d_2 app) {
        return getInstance();
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        // The topic is only remembered in this process and the task is already complete, whereas
        // Firebase registers the subscription on its server.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed to in this process. */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(topics);
    }
}
