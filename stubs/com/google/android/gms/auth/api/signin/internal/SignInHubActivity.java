// Stand-in for Google Sign-In's account chooser (SignInHubActivity): picks the account named by system property "google.signin.account" ("email,Display Name"), issues an ID token for it and returns it; with no account set the sign-in is cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL_REQUESTED = "emailRequested";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chosen = System.getProperty("google.signin.account", "").trim();
        Intent data = new Intent();
        if (chosen.isEmpty()) {
            data.putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, data);
        } else {
            int comma = chosen.indexOf(',');
            // Without a comma the whole value is the email and the display name is null.
            String email = comma < 0 ? chosen : chosen.substring(0, comma).trim();
            String name = comma < 0 ? null : chosen.substring(comma + 1).trim();
            // A name-based UUID of the email, so one email always gets the same id; the library's
            // ids are account numbers, not UUIDs.
            String id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            String idToken = idToken(getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID), id, email, name);
            boolean withEmail = getIntent().getBooleanExtra(EXTRA_EMAIL_REQUESTED, false);
            data.putExtra("googleSignInAccount", new GoogleSignInAccount(id, idToken, withEmail ? email : null, name));
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** An unsigned JWT with the claims a Google ID token carries; null when no server client id was asked for. */
    private static String idToken(String audience, String id, String email, String name) {
        if (audience == null) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                    .put("sub", id).put("email", email).put("name", name);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                    + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
