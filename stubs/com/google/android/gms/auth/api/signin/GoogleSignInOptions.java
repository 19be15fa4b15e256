// Stand-in for Google Sign-In's GoogleSignInOptions: what the sign-in asks for (scopes, ID token for a server client id), under the short member names SignIn's inlined options builder uses.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.d.b.b.b.a.e.c.a_2;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, there is no Builder here; options are made with the public constructor.
 */
public class GoogleSignInOptions {
    /** The email scope. */
    public static final Scope o = new Scope("email");
    /** The openid scope. */
    public static final Scope p = new Scope("openid");
    /** The games lite scope, dropped when the full games scope is asked for. */
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the profile scope, nothing else. */
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<Integer, a_2>(), null);

    public final int d;
    /** The scopes. */
    public final ArrayList<Scope> e;
    public final Account f;
    /** Whether an ID token is asked for. */
    public final boolean g;
    /** Server auth code asked for. */
    public final boolean h;
    /** Force a refresh token with the code. */
    public final boolean i;
    /** The server client id the ID token is for. */
    public final String j;
    public final String k;
    /** The extensions. */
    public final ArrayList<a_2> l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.d = version;
        this.e = scopes;
        this.f = account;
        this.g = idTokenRequested;
        this.h = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, a_2> B(List<a_2> extensions) {
        HashMap<Integer, a_2> byType = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                byType.put(extension.a, extension);
            }
        }
        return byType;
    }
}
