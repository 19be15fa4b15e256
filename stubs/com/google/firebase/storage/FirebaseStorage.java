// Stand-in for Firebase Storage (com.google.firebase.storage): objects are files under the folder named by system property "firebase.storage.dir" (default stubs/data/storage), at their object path; the bucket is not part of the path.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Needs no FirebaseApp, whereas Firebase's getInstance throws IllegalStateException when the
     * default app is not initialized.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    static File root() {
        return new File(System.getProperty("firebase.storage.dir", "stubs/data/storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "", "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes gs://bucket/path or https://firebasestorage.googleapis.com/v0/b/bucket/o/path(encoded)?... */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        // Any bucket is accepted, whereas Firebase throws IllegalArgumentException when the URL's
        // bucket differs from this instance's.
        Uri uri = Uri.parse(fullUrl);
        String scheme = uri.getScheme();
        if ("gs".equalsIgnoreCase(scheme) && uri.getAuthority() != null) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new StorageReference(this, uri.getAuthority(), StorageReference.normalize(path));
        }
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getEncodedPath() != null) {
            String encoded = uri.getEncodedPath();
            int b = encoded.indexOf("/b/");
            int o = encoded.indexOf("/o/");
            if (b >= 0 && o > b) {
                String bucket = Uri.decode(encoded.substring(b + 3, o));
                String path = Uri.decode(encoded.substring(o + 3));
                return new StorageReference(this, bucket, StorageReference.normalize(path));
            }
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed.");
    }
}
