package app.signin.callbacks;

import c.d.d.p.p;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

/**
 * Runnable for handling the result of the sign in.
 */
public class SignInResultRunnable implements Runnable {
    public final SignIn signIn;
    public final p result;
    public SignInResultRunnable(SignIn signIn, p result) {
        this.signIn = signIn;
        this.result = result;
    }
    /**
     * Only forwards the captured activity and result to SignIn.routeAfterLogin.
     */
    @Override
    public void run() {
        SignIn.routeAfterLogin(signIn, result);
    }
}
