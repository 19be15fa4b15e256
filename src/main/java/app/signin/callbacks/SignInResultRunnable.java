package app.signin.callbacks;

import com.google.firebase.auth.FirebaseUser;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

/**
 * Runnable for handling the result of the sign in.
 */
public class SignInResultRunnable implements Runnable {
    public final SignIn signIn;
    public final FirebaseUser result;
    public SignInResultRunnable(SignIn signIn, FirebaseUser result) {
        this.signIn = signIn;
        this.result = result;
    }
    /**
     * Only forwards the captured activity and result to SignIn.updateUI.
     */
    @Override
    public void run() {
        SignIn.updateUI(signIn, result);
    }
}
