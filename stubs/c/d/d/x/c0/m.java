// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the write job: applies the mutations to the stand-in store, then completes the task source.
package c.d.d.x.c0;

import com.google.android.gms.tasks.TaskCompletionSource;

import c.d.d.x.e0.r.e_2;

import java.util.List;

public class m implements Runnable {
    final List<e_2> mutations;
    final TaskCompletionSource<Void> taskSource;

    public m(s client, List<e_2> mutations, TaskCompletionSource<Void> taskSource) {
        this.mutations = mutations;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        try {
            for (e_2 mutation : mutations) {
                mutation.apply();
            }
            taskSource.setResult(null);
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }
}
