// Stand-in for Firebase Realtime Database (com.google.firebase.database): the tree is the JSON file database.json in the folder named by system property "firebase.database.dir" (default stubs/data), read afresh for each answer; listeners are called back on the main looper.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import c.d.d.s.f_2;
import c.d.d.s.o.n;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase extends f_2 {
    private static FirebaseDatabase instance;
    private static Object instanceOwner;

    private boolean online = true;

    /** One instance per running application (a process in the app, a test under Robolectric). */
    public static synchronized FirebaseDatabase getInstance() {
        Object owner = ActivityThread.currentApplication();
        if (instance == null || instanceOwner != owner) {
            instance = new FirebaseDatabase();
            instanceOwner = owner;
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (c_4 != null) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        synchronized (b) {
            if (b.i) {
                throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
            }
            // Only the flag is set and no disk cache is kept, whereas Firebase with persistence on
            // keeps synced data and queued writes on disk.
            b.g = isEnabled;
        }
    }

    public boolean isPersistenceEnabled() {
        return b.g;
    }

    public DatabaseReference getReference() {
        markUsed();
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The content is local, so it is served the same way online or offline; the state is only kept. */
    public void goOnline() {
        markUsed();
        online = true;
    }

    public void goOffline() {
        markUsed();
        online = false;
    }

    /** The first use brings the repo up and freezes the config. */
    private synchronized void markUsed() {
        if (c_4 == null) {
            c_4 = new n(this);
            synchronized (b) {
                b.i = true;
            }
        }
    }

    static File dataFile() {
        return new File(System.getProperty("firebase.database.dir", "stubs/data"), "database.json");
    }

    /** The whole tree, read from the data file now. */
    static Object readTree() throws Exception {
        String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
