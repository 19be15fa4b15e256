// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: b = an executor that runs each task directly.
package c.d.d.x.h0;

import java.util.concurrent.Executor;

public final class m implements Executor {
    public static final m b = new m();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
