// Stand-in carrier for Play services internals used by MyApplication's inlined Mobile Ads initialisation and SignIn's inlined GoogleSignInOptions builder: logging and argument checks.
package c.d.b.b.c;

import android.text.TextUtils;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Checks that the string is not empty and returns it. */
    public static String i(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Checks an argument condition. */
    public static void c(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void c3(String message) {
        Log.i("Ads", message);
    }

    public static void N2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
