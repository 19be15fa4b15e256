// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the work queue: a(task) runs the task at once, in order, on the calling thread (the stand-in store writes synchronously).
package c.d.d.x.h0;

public class d_2 {
    /**
     * Runs inline, not on Firestore's worker thread.
     */
    public void a(Runnable task) {
        task.run();
    }
}
