// Stand-in carrier for Google Sign-In internals used by SignIn's inlined sign-in result passage: the result of a sign-in (GoogleSignInResult: d the status, e the account or null).
package c.d.b.b.b.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status d;
    public final GoogleSignInAccount e;

    public b_2(GoogleSignInAccount account, Status status) {
        this.e = account;
        this.d = status;
    }
}
