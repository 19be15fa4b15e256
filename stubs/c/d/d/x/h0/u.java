// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: b = a continuation that turns a task's outcome into a Void result (its failure passes on).
package c.d.d.x.h0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class u implements Continuation<Void, Void> {
    public static final u b = new u();

    @Override
    public Void then(Task<Void> task) throws Exception {
        if (task.getException() != null) {
            throw task.getException();
        }
        return null;
    }
}
