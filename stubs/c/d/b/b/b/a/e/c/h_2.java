// Stand-in carrier for Google Sign-In internals used by SignInClickListener's inlined sign-in intent and SignIn's result passage: the logger and the intent that opens the account chooser (SignInHubActivity stand-in).
package c.d.b.b.b.a.e.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class h_2 {
    public static final c.d.b.b.e.o.a_2 a = new c.d.b.b.e.o.a_2("GoogleSignInCommon");

    private h_2() {
    }

    /** The sign-in intent for the options: ID token for their server client id, email if their scopes ask for it. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.j);
        intent.putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, options.e.contains(GoogleSignInOptions.o));
        return intent;
    }
}
