// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: tells a listener the manager's status.
package c.d.b.b.h.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ym2 implements Runnable {
    public final wm2 a;
    public final OnInitializationCompleteListener b;

    public ym2(wm2 manager, OnInitializationCompleteListener listener) {
        this.a = manager;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.h);
    }
}
