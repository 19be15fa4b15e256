// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: a = the main-thread executor.
package c.d.b.b.m;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class l {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
