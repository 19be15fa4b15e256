// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a queued job wrapping a runnable.
package c.d.d.x.h0;

public class b_2 implements Runnable {
    final Runnable job;

    public b_2(Runnable job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
