// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the ads service; initialize() hands on to the MobileAds stand-in and reports to the manager's callback.
package c.d.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

import c.d.b.b.f.b_2;

import com.google.android.gms.ads.MobileAds;

public class tl2 {
    private final Context context;
    private wm2.a_2 callback;
    private ya adapterCreator;

    public tl2(Context context) {
        this.context = context;
    }

    /** Sets the callback told when initialization is done. */
    public void J0(wm2.a_2 callback) throws RemoteException {
        this.callback = callback;
    }

    /** Sets the mediation adapter creator. */
    public void c5(ya adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() throws RemoteException {
        final wm2.a_2 done = callback;
        MobileAds.initialize(context, status -> {
            if (done != null) {
                done.a(status);
            }
        });
    }

    /** Runs the wrapped start-up step for the ad unit (null: all). */
    public void Y6(String adUnitId, b_2<? extends Runnable> step) throws RemoteException {
        step.a.run();
    }
}
