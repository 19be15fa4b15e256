// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: a task that hands on to a real com.google.android.gms.tasks.Task (j = continueWith, d = addOnCompleteListener, f = addOnFailureListener).
package c.d.b.b.m;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class j0<TResult> extends j<TResult> {
    final Task<TResult> task;

    public j0(Task<TResult> task) {
        this.task = task;
    }

    public <R> j<R> j(Executor executor, Continuation<TResult, R> continuation) {
        return new j0<>(task.continueWith(executor, continuation));
    }

    public j<TResult> d(Executor executor, e_2<TResult> listener) {
        task.addOnCompleteListener(executor, done -> listener.a(this));
        return this;
    }

    public j<TResult> f(Executor executor, f_2 listener) {
        task.addOnFailureListener(executor, listener::c);
        return this;
    }

    @Override
    public boolean q() {
        return task.isSuccessful();
    }
}
