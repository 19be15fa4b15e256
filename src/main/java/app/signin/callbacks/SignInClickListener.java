/*
 * Starts Google sign-in from the SignIn activity on a click, but only when signIn.prefs reports a
 * network. It builds the sign-in intent from the GoogleSignInOptions held by
 * signIn.googleSignInClient, in one of three ways chosen by the switch. It then launches that
 * intent with startActivityForResult so the outcome returns to signIn. With no network it only
 * shows a toast and launches nothing.
 */
package app.signin.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.d.b.b.b.a.e.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

/**
 * Click listener that starts the Google sign-in flow when the network is available.
 */
public class SignInClickListener implements View.OnClickListener {
    public final SignIn signIn;

    public SignInClickListener(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onClick(View v) {

        if (signIn.prefs.isNetworkAvailable()) {
            c.d.b.b.b.a.e.a_2 client = signIn.googleSignInClient;
            Context context = client.a;
            Intent intent;
            // The sign-in intent depends on the implementation the client reports
            switch (h_2.a[client.c() - 1]) {
                case 1: {
                    // Case 1 and the default case each set their own action string on the built
                    // intent, while case 2 keeps the intent's action as built.
                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                    c.d.b.b.b.a.e.c.h_2.a.a("getFallbackSignInIntent()");
                    intent = c.d.b.b.b.a.e.c.h_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    intent = c.d.b.b.b.a.e.c.h_2.a(context, (GoogleSignInOptions) client.c_4);
                    break;
                default: {
                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                    c.d.b.b.b.a.e.c.h_2.a.a("getNoImplementationSignInIntent()");
                    intent = c.d.b.b.b.a.e.c.h_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // Request code 9001 tags the result delivered back to signIn.
            signIn.startActivityForResult(intent, 9001);
        } else {
            Toast.makeText(signIn.context,
                    "Internet Connection Required to login",Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
