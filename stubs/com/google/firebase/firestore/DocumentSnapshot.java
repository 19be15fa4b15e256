// Stand-in for Cloud Firestore's DocumentSnapshot: the fields a document held when it was read.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Only exists() and getData() are here; Firestore's DocumentSnapshot also reads single fields with
 * get(field) and typed getters.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data;
    }
}
