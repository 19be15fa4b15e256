// Stand-in for Firebase Storage's StorageReference: an object path in the stand-in's folder.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.append(out.length() > 0 ? "/" : "").append(part);
            }
        }
        return out.toString();
    }

    public StorageReference child(String pathString) {
        String child = normalize(pathString);
        return new StorageReference(storage, bucket, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getBucket() {
        return bucket;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /**
     * Reads the object from a local java.io.File under FirebaseStorage.root() and ignores the
     * bucket, whereas Firebase's getFile downloads it from the Cloud Storage bucket.
     */
    File source() {
        return new File(FirebaseStorage.root(), path);
    }

    /** Copies the object into destinationFile; listeners hear of it on the main looper. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(this, destinationFile);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
