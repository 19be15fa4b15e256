// Stand-in carrier for Google Mobile Ads internals used by NoOpCallbackListener: the initialization listener under its short name (a); told through the OnInitializationCompleteListener stand-in.
package c.d.b.b.a.x;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public interface c_2 extends OnInitializationCompleteListener {
    void a(b_2 initializationStatus);

    @Override
    default void onInitializationComplete(InitializationStatus initializationStatus) {
        a(initializationStatus);
    }
}
