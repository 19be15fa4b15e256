// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: a task completion source (a = its task) over a real TaskCompletionSource.
package c.d.b.b.m;

import com.google.android.gms.tasks.TaskCompletionSource;

public class k<TResult> {
    public final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    public final j0<TResult> a = new j0<>(source.getTask());
}
