// Stand-in carrier for Play services internals used by SignInClickListener's inlined sign-in intent: a tagged debug logger.
package c.d.b.b.e.o;

import android.util.Log;

public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
