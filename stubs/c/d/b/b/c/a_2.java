// Stand-in carrier for Play services internals used by MyApplication's inlined Mobile Ads initialisation and SignIn's inlined GoogleSignInOptions builder: logging and argument checks.
package c.d.b.b.c;

import android.text.TextUtils;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void c3(String message) {
        Log.i("Ads", message);
    }

    public static void N2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
