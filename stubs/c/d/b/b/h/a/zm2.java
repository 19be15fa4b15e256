// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the adapter start-up step the service runs (there are no mediation adapters to start here).
package c.d.b.b.h.a;

import android.content.Context;

public class zm2 implements Runnable {
    public final wm2 a;
    public final Context b;

    public zm2(wm2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
    }
}
