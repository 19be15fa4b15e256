// Stand-in carrier for Firebase Cloud Messaging internals used by MyApplication's inlined topic subscription: the subscribe step for one topic and the task it gave.
package c.d.d.d0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class j {
    /** The topic. */
    public final String a;
    /** The task of the subscription, once the step has run. */
    public Task<Void> b;

    public j(String topic) {
        this.a = topic;
    }

    /** Adds a listener to the subscription's task. */
    public Task<Void> c(OnCompleteListener<Void> listener) {
        return b.addOnCompleteListener(listener);
    }
}
