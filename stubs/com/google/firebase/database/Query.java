// Stand-in for Firebase Realtime Database's Query: a location, optionally ordered by a child; value listeners read the data file and are called on the main looper.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Only orderByChild exists here; Firebase's Query also has orderByKey, orderByValue, limitToFirst,
 * limitToLast, startAt, endAt and equalTo.
 */
public class Query {
    final FirebaseDatabase database;
    final String path;
    final String orderBy;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    Query(FirebaseDatabase database, String path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Path getPath() {
        return new Path(path);
    }

    public Query orderByChild(String childPath) {
        if (orderBy != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        String p = DatabaseReference.normalize(childPath);
        if (p.isEmpty()) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        return new Query(database, path, p);
    }

    /** Stays registered until removed; called now with the current content. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        // The listener is called at most once: later changes to the data file never reach it,
        // whereas Firebase calls a value listener again on every change until it is removed.
        FirebaseDatabase.post(() -> {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    return;
                }
            }
            deliver(listener);
        });
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> deliver(listener));
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** The content is always at hand locally, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    private void deliver(ValueEventListener listener) {
        Object tree;
        try {
            tree = FirebaseDatabase.readTree();
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE,
                    "Cannot read " + FirebaseDatabase.dataFile() + ": " + e));
            return;
        }
        Object node = tree;
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                node = DataSnapshot.childNode(node, key);
            }
        }
        listener.onDataChange(new DataSnapshot(getRef(), node, orderBy));
    }
}
