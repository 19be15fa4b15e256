// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the settings manager (lock, state flags, queued listeners, service); its service hands on to the MobileAds stand-in.
package c.d.b.b.h.a;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class wm2 {
    private static wm2 instance;
    private static Object instanceOwner;

    /** Listeners waiting for initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** The lock for the state below. */
    public final Object b = new Object();
    public tl2 c_4;
    /** Initialization started and not yet finished. */
    public boolean d;
    /** Initialization finished. */
    public boolean e;
    /** The request configuration (none is set by the app). */
    public final Object g = new Object();
    /** The status of the finished initialization. */
    public InitializationStatus h;

    /** One manager per running application (a process in the app, a test under Robolectric). */
    public static synchronized wm2 e() {
        Object owner = ActivityThread.currentApplication();
        if (instance == null || instanceOwner != owner) {
            instance = new wm2();
            instanceOwner = owner;
        }
        return instance;
    }

    /** The status of the finished initialization. */
    public InitializationStatus a() {
        synchronized (b) {
            return h;
        }
    }

    /** The SDK version. */
    public String b() {
        return "19.7.0";
    }

    /** Makes the service for the context if there is none yet. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new tl2(context);
        }
    }

    /** Told by the service when initialization is done: records the status and calls the queued listeners. */
    public class a_2 {
        public a_2(Object unused) {
        }

        public void a(InitializationStatus status) {
            ArrayList<OnInitializationCompleteListener> waiting;
            synchronized (b) {
                d = false;
                e = true;
                h = status;
                waiting = new ArrayList<>(a);
                a.clear();
            }
            for (OnInitializationCompleteListener listener : waiting) {
                listener.onInitializationComplete(status);
            }
        }
    }
}
