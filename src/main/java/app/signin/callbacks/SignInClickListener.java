package app.signin.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

/**
 * Click listener that starts the Google sign-in flow when the network is available.
 */
public class SignInClickListener implements View.OnClickListener {
    /**
     * Keeps the activity so the click can read its prefs and Google client, start the sign-in
     * screen and show a toast.
     */
    public final SignIn signIn;

    public SignInClickListener(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onClick(View v) {

        // With no network the sign-in flow is never started; the user only sees a short toast.
        if (signIn.prefs.isNetworkAvailable()) {
            Intent intent = signIn.googleSignInClient.getSignInIntent();
            // The sign-in result comes back to SignIn tagged with request code 9001.
            signIn.startActivityForResult(intent, 9001);
        } else {
            Toast.makeText(signIn.context,
                    "Internet Connection Required to login",Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
