// Stand-in for Cloud Firestore's settings: holds the values the app sets.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {
    public final boolean persistenceEnabled;
    public final long cacheSizeBytes;

    protected FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
        cacheSizeBytes = builder.cacheSizeBytes;
    }

    public static class Builder {
        boolean persistenceEnabled = true;
        long cacheSizeBytes = 100L * 1024 * 1024;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public Builder setCacheSizeBytes(long bytes) {
            // There is no check here; Firestore's builder rejects a size below 1 MB, other than
            // CACHE_SIZE_UNLIMITED, with IllegalArgumentException.
            cacheSizeBytes = bytes;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
