// Stand-in carrier for Google Sign-In internals used by SignIn's inlined GoogleSignInOptions builder and SignInClickListener's inlined sign-in intent: the sign-in client (context, options, the implementation it reports).
package c.d.b.b.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a;
    /** The options (GoogleSignInOptions). */
    public final Object c_4;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c_4 = options;
    }

    /** The implementation: 2, the account chooser (SignInHubActivity) is available. */
    public int c() {
        return 2;
    }
}
