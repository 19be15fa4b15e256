// Stand-in for Cloud Firestore (FirebaseFirestore): one store per running application, first filled from the JSON file firestore.json (document path -> fields) in the folder named by system property "firebase.firestore.dir" (default stubs/data); writes stay in memory.
package com.google.firebase.firestore;

import android.app.ActivityThread;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static Object instanceOwner;

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    FirebaseFirestoreSettings settings;
    /** Data reader and client under the short names BasicMethods's inlined write pipeline reads (carriers in c.d.d.x). */
    public final c.d.d.x.z f = new c.d.d.x.z();
    public final c.d.d.x.c0.s h = new c.d.d.x.c0.s();

    /** One instance per running application (a process in the app, a test under Robolectric). */
    public static synchronized FirebaseFirestore getInstance() {
        Object owner = ActivityThread.currentApplication();
        if (instance == null || instanceOwner != owner) {
            instance = new FirebaseFirestore();
            instanceOwner = owner;
        }
        return instance;
    }

    private FirebaseFirestore() {
        File file = new File(System.getProperty("firebase.firestore.dir", "stubs/data"), "firestore.json");
        if (!file.isFile()) {
            return;
        }
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> paths = all.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject fields = all.getJSONObject(path);
                Map<String, Object> data = new HashMap<>();
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values keep their org.json types, so a nested object stays a JSONObject, an
                    // array a JSONArray, null JSONObject.NULL and a small whole number an Integer,
                    // where Firestore gives a Map, a List, null and a Long.
                    data.put(key, fields.get(key));
                }
                documents.put(path, data);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable Firestore content " + file, e);
        }
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // The settings are only stored; neither persistence nor cache size has any effect here.
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** getInstance, setFirestoreSettings and collection under the short names BasicMethods's inlined write pipeline calls. */
    public static FirebaseFirestore b() {
        return getInstance();
    }

    public void d(FirebaseFirestoreSettings settings) {
        setFirestoreSettings(settings);
    }

    public CollectionReference a(String path) {
        return collection(path);
    }
}
