// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the holder of the application context the ads code runs in.
package c.d.b.b.h.a;

import android.content.Context;

public class ra {
    public static ra b;

    public Context context;
    public String appId;

    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
