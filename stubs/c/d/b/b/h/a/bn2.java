// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the status given when initialization is unavailable for the session.
package c.d.b.b.h.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class bn2 implements InitializationStatus {
    public final wm2 a;

    public bn2(wm2 manager) {
        this.a = manager;
    }
}
