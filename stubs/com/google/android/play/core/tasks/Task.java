// Stand-in for Play Core 1.x tasks (com.google.android.play.core.tasks): a result that arrives later; listeners run on the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Only complete listeners exist here; the library also has success and failure listeners.
 */
public class Task<ResultT> {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<ResultT>> listeners = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized ResultT getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Wraps the failure in a plain RuntimeException, where the library throws its
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** The listener runs on the main thread once the task is complete (at once if it already is). */
    public synchronized Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listeners.add(listener);
        if (complete) {
            flush();
        }
        return this;
    }

    /** Completes the task with a result (used by the stand-in services). */
    public synchronized void setResult(ResultT value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        flush();
    }

    /** Completes the task with a failure (used by the stand-in services). */
    public synchronized void setException(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = e;
        flush();
    }

    private void flush() {
        for (final OnCompleteListener<ResultT> listener : listeners) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(Task.this);
                }
            });
        }
        listeners.clear();
    }
}
