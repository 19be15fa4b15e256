package com.peldanix.student.ptustudentapp.ui.signinActivity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.h_2;
import b.q.w;

import c.d.b.b.e.m.l.g_2;
import c.d.b.b.h.i.ti;
import c.d.b.b.m.e_2;
import c.d.b.b.m.j;
import c.d.b.b.m.j0;
import c.d.b.b.m.l;
import c.d.b.b.m.x;
import c.d.d.p.p;
import c.d.d.p.s;

import app.signin.callbacks.PurchaseDataObserver;
import app.signin.callbacks.SignInClickListener;
import app.signin.callbacks.SignInResultRunnable;
import app.signin.callbacks.UserTypeObserver;
import app.ads.billing.BasicMethods;
import app.ads.billing.FirestoreViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Entry screen: greets the user, waits four seconds, then either routes to the next screen or
 * shows the Google sign-in button.
 */
public class SignIn extends h_2{
    public FirebaseAuth firebaseAuth;
    public Context context;
    public TextView welcomeText;
    public SignInButton signInButton;


    public static final String LOGIN = "Singin Activity";
    public Map<String,String> userData;
    public BasicMethods prefs;
    /*
        FireStore Initialization
    */
    public FirestoreViewModel viewModel;

    public c.d.b.b.b.a.e.a_2 googleSignInClient;
    /**
     * Only results that carry this request code are handled in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;

    {
        userData = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        context = this;
        viewModel = new w(this).a(FirestoreViewModel.class);

        firebaseAuth = FirebaseAuth.getInstance();

        welcomeText = findViewById(R.id.welcome_text);
        signInButton = findViewById(R.id.google_sign_in_button);
        prefs = new BasicMethods(context);

        // Configure Google Sign In: default options with an ID token and the email scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.e);
        boolean serverAuthCodeRequested = defaultOptions.h;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String hostedDomain = defaultOptions.k;
        Map<Integer, c.d.b.b.b.a.e.c.a_2> extensions = GoogleSignInOptions.B(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        // This resource string becomes the server client id that the ID token is requested for.
        String clientId = getString(R.string.google_signin_clint_api_key);
        c.d.b.b.c.a_2.i(clientId);
        // If the default options already carry a server client id, it must match the one from
        // resources or this check fails.
        c.d.b.b.c.a_2.c(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope scope = GoogleSignInOptions.q;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new c.d.b.b.b.a.e.a_2(this, gso);

        signInButton.setOnClickListener(new SignInClickListener(this));

    }


    @Override
    public void onStart() {
        super.onStart();
        // The button stays hidden until updateUI finds no signed-in user and reveals it.
        signInButton.setVisibility(View.GONE);
        // Check if user is signed in (non-null) and update UI accordingly.
        p currentUser = firebaseAuth.f;
        if (currentUser != null) {
            String userName = currentUser.t();
            String greetingText = "Hi, " + userName + " \nWelcome";
            welcomeText.setText(greetingText);
        } else {
            welcomeText.setText("Hi, Student\nWelcome");
        }
        /*
            Continue after a short delay
         */
        new Handler().postDelayed(new SignInResultRunnable(this,currentUser), 4000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            c.d.b.b.e.o.a_2 logger = c.d.b.b.b.a.e.c.h_2.a;
            c.d.b.b.b.a.e.b_2 taskResult;
            // A missing intent, or an intent with neither account nor status, gets the same
            // fallback status. A present account wins over any status.
            if (data == null){
                taskResult = new c.d.b.b.b.a.e.b_2(null, Status.j);
            }else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
                if (account != null)
                    taskResult = new c.d.b.b.b.a.e.b_2(account, Status.h);
                else if (status == null) {
                    taskResult = new c.d.b.b.b.a.e.b_2(null, Status.j);
                }else {
                    taskResult = new c.d.b.b.b.a.e.b_2(null, status);
                }
            }

            GoogleSignInAccount account = taskResult.e;
            // The task is built already complete, so the call below returns or throws at once
            // without waiting.
            j<GoogleSignInAccount> task  = taskResult.d.t() && account != null ? ti.e(account) : ti.d(c.d.b.b.c.a_2.G(taskResult.d));
            try {
                GoogleSignInAccount account1 = task.n(c.d.b.b.e.m.b_2.class);
                // Google Sign In was successful, authenticate with Firebase
                firebaseAuthWithGoogle(account1);
            } catch (c.d.b.b.e.m.b_2 e) {
                // Google Sign In failed
                Log.w(LOGIN, "Google sign in failed", e);
            }
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(LOGIN, "firebaseAuthWithGoogle:" + acct.e);
        String idToken = acct.f;
        s credential = new s(idToken, null);
        j<Object> signInTask = firebaseAuth.d(credential);
        e_2 completeListener = new e_2<Object>() {
            @Override
            public void a(j<Object> task) {
                // The preferences are written before the two checks below because both read
                // "email" back from preferences; apply() updates the in-memory values at once.
                if (task.q()) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(LOGIN, "signInWithCredential:success");
                    p user = firebaseAuth.f;
                    // UserSignedInToGoogle
                    prefs.sharedPreferences.edit().putBoolean("isInitialize", true).apply();
                    prefs.sharedPreferences.edit().putString("email", user.B()).apply();
                    prefs.sharedPreferences.edit().putString("userName", user.t()).apply();
                    // Reset to "0" on every successful sign-in.
                    prefs.sharedPreferences.edit().putString("lastAdShownAt", "0").apply();
                    userData.put("email", user.B());
                    userData.put("userName", user.t());
                    // This is an empty string if no registration token has been stored yet.
                    userData.put("FCM Token", prefs.getPreference("FCM Registration Token", ""));
                    prefs.saveUserDataInFirestore("userID","data", userData);
                    checkUserPurchaseData();
                    checkUserType();
                    updateUI(SignIn.this, user);
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(LOGIN, "signInWithCredential:failure", task.l());
                    Toast.makeText(SignIn.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Attach the listener on the main thread and tie it to this activity's lifecycle
        j0 taskImpl = (j0) signInTask;
        x listenerEntry = new x<>(l.a, completeListener);
        taskImpl.b.b(listenerEntry);
        c.d.b.b.e.m.l.h_2 lifecycleFragment = LifecycleCallback.c(new g_2(this));
        // The existing stop callback is reused when present, so listeners from earlier sign-ins
        // share one list.
        j0.a_2 stopCallback = lifecycleFragment.g("TaskOnStopCallback", j0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new j0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.e) {
            // Held weakly so the lifecycle fragment does not keep the listener alive; the list is
            // shared, hence the lock.
            stopCallback.e.add(new WeakReference(listenerEntry));
        }
        // Called only after the listener is queued, so a task that has already finished still
        // reaches it.
        taskImpl.y();
    }

    private void checkUserPurchaseData() {
        Log.d(LOGIN, "checkUserPurchaseData: ");
        String email =  prefs.getPreference("email","");
        viewModel.getUserData(email, "premium", "purchaseDetails").d(this, new PurchaseDataObserver(this));
    }

    private void checkUserType(){
        Log.d(LOGIN, "checkUserType: ");
        String email =  prefs.getPreference("email","");
        viewModel.getUserData(email, "userType", "userType").d(this, new UserTypeObserver(this));
    }

    /**
     * Static and given the activity explicitly so the delayed runnable can call it. With no extras
     * the route is "1"; with extras but no "next_act" it is null, which also leads home.
     */
    public static void updateUI(SignIn signIn, p currentUser){

        if(currentUser != null) {
            // User is signed in..
            Bundle extras = signIn.getIntent().getExtras();
            String condition;
            String action = "";
            if (extras == null) {
                Log.d("Singin Activity", " extra is not received!");
                condition = "1";
            } else {
                condition = extras.getString("next_act"); // Get Pending Intent's Intention.
                action = extras.getString("action"); // Get Pending Intent's Action.
                Log.d("Singin Activity", "updateUI:next Act " + condition + " action: " + action);

                // The deep link is only checked when extras exist; a link without extras goes to
                // the home screen.
                Uri intentData = signIn.getIntent().getData(); // Get Deep Link Uri (if exists).
                /*
                    I. Return to the required activity if a pendingIntent or DeepLink is initiated.
                 */
                if (intentData != null) {
                    Log.d("Singin Activity", "updateUI: uri: " + intentData);
                    // Plain case-sensitive substring tests on the whole Uri. Syllabus patterns are
                    // tested first, so a link matching both goes to the syllabus.
                    if (intentData.toString().contains("Syllabus") ||
                            intentData.toString().contains("ptu-syllabus") ||
                            intentData.toString().contains("/syllabus/universities/ptu/"))
                        condition = "2";
                    else if (intentData.toString().contains("m.ptuexam.com"))
                        condition = "4";// Result web page
                }
            }

            Intent intent1;
            if (condition != null) {
                switch (condition) {
                    case "1":
                        intent1 = new Intent(signIn, HomeScreen.class);
                        intent1.putExtra("action", action);
                        break;
                    case "2":
                        intent1 = new Intent(signIn, SyllabusActivity.class);
                        break;
                    case "3":
                        intent1 = new Intent(signIn, Diary.class);
                        break;
                    case "4":
                        intent1 = new Intent(signIn, WebViews.class);
                        // The result screen always opens the mobile root, not the linked path.
                        intent1.putExtra("url", "http://m.ptuexam.com/");
                        break;
                    default:
                        intent1 = new Intent(signIn, HomeScreen.class);
                        break;
                }
            } else {
                intent1 = new Intent(signIn, HomeScreen.class);
            }
            signIn.startActivity(intent1);
            // Finished so that back from the next screen does not return here.
            signIn.finish();
        }else{
            signIn.welcomeText.setText("Please Login with Google to continue");
            signIn.prefs.zoomOutView(signIn.signInButton);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so that a later updateUI reads the newest extras and data.
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("EXTRA_KEY");
        }
    }

}
