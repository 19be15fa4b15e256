// Stand-in for Firebase Storage's FileDownloadTask: copies the object file to the destination in 8 KB steps on the main looper, telling progress listeners after each step, then success (or failure, leaving no partial file).
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This is not a Task here and has no addOnCompleteListener, cancel, pause or resume; Firebase's
 * FileDownloadTask is a StorageTask that offers all of them.
 */
public class FileDownloadTask {
    static final int CHUNK = 8192;

    private final StorageReference reference;
    private final File destination;
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private InputStream in;
    private OutputStream out;
    private long transferred;
    private long total = -1;
    private boolean complete;
    private Exception error;

    /** A snapshot of the transfer at one moment. */
    public class TaskSnapshot {
        private final long bytes;
        private final long totalBytes;

        TaskSnapshot() {
            this.bytes = transferred;
            this.totalBytes = total;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return totalBytes;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public Exception getError() {
            return error;
        }
    }

    FileDownloadTask(StorageReference reference, File destination) {
        this.reference = reference;
        this.destination = destination;
        post(this::step);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Each 8 KB read and write runs on the main thread, whereas Firebase moves the bytes on its
     * own background executor and only calls the listeners on the main thread.
     */
    private void step() {
        try {
            if (in == null) {
                File source = reference.source();
                if (!source.isFile()) {
                    throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                            "Object does not exist at location.", null);
                }
                total = source.length();
                in = new FileInputStream(source);
                out = new FileOutputStream(destination);
            }
            byte[] buffer = new byte[CHUNK];
            int n = in.read(buffer);
            if (n > 0) {
                out.write(buffer, 0, n);
                transferred += n;
                TaskSnapshot snapshot = new TaskSnapshot();
                for (OnProgressListener<? super TaskSnapshot> l : new ArrayList<>(progressListeners)) {
                    l.onProgress(snapshot);
                }
                post(this::step);
                return;
            }
            in.close();
            out.close();
            complete = true;
            TaskSnapshot snapshot = new TaskSnapshot();
            for (OnSuccessListener<? super TaskSnapshot> l : new ArrayList<>(successListeners)) {
                l.onSuccess(snapshot);
            }
        } catch (Exception e) {
            closeQuietly();
            if (out != null) {
                destination.delete();
            }
            error = e instanceof StorageException ? e
                    : new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred.", e);
            complete = true;
            for (OnFailureListener l : new ArrayList<>(failureListeners)) {
                l.onFailure(error);
            }
        }
    }

    private void closeQuietly() {
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        if (complete && error == null) {
            post(() -> listener.onSuccess(new TaskSnapshot()));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (complete && error != null) {
            post(() -> listener.onFailure(error));
        }
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    public Exception getException() {
        return error;
    }
}
