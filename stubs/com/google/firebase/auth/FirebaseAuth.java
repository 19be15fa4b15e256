// Stand-in for Firebase Authentication (FirebaseAuth): signs in the Google account that a Google ID token names and keeps the signed-in user in the running application's private preferences, so a fresh install has no user.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.auth.standin", Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        SharedPreferences store = store();
        String email = store.getString("email", null);
        return email == null ? null : new FirebaseUser(email, store.getString("displayName", null));
    }

    /** Accepts a Google credential whose ID token carries the account's email (and name). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        // The token's payload is only Base64-decoded here, so its signature, issuer and expiry are
        // never checked, unlike Firebase, whose server verifies the token.
        try {
            String[] parts = credential.idToken.split("\\.");
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        String email = claims.optString("email", "");
        if (email.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential has no email."));
        }
        final FirebaseUser user = new FirebaseUser(email, claims.optString("name", null));
        store().edit().putString("email", user.getEmail()).putString("displayName", user.getDisplayName()).commit();
        // The task is already complete when it is returned, whereas Firebase's completes only
        // after the server has answered.
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
