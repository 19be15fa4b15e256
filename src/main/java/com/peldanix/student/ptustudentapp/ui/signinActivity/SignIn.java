/*
 * Shows a greeting, then after four seconds hands the current Firebase user to
 * SignInResultRunnable. onCreate builds Google sign-in options that request an ID token for the
 * app's client id. onActivityResult turns a result with code 9001 into a Task and, on success,
 * passes the account to firebaseAuthWithGoogle, which exchanges its ID token for a Firebase
 * credential. After a successful Firebase sign-in, the user's email and name go to preferences and
 * Firestore. Two Firestore lookups start, and updateUI picks the next screen from the "next_act"
 * extra or deep-link URI and finishes this activity; with no user it shows the sign-in prompt
 * instead.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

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
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class SignIn extends AppCompatActivity{
    public FirebaseAuth firebaseAuth;
    public Context context;
    public TextView welcomeText;
    public SignInButton signInButton;


    public static final String LOGIN = "Singin Activity";
    /**
     * Filled in the Firebase completion callback with email, name and FCM token, then passed to
     * saveUserDataInFirestore.
     */
    public Map<String,String> userData;
    public BasicMethods prefs;
    /*
        FireStore Initialization
    */
    public FirestoreViewModel viewModel;

    public c.d.b.b.b.a.e.a_2 googleSignInClient;
    /**
     * onActivityResult handles only results carrying this request code.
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
        // The provider is scoped to this activity, so the same FirestoreViewModel survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(FirestoreViewModel.class);

        firebaseAuth = FirebaseAuth.getInstance();

        welcomeText = findViewById(R.id.welcome_text);
        signInButton = findViewById(R.id.google_sign_in_button);
        prefs = new BasicMethods(context);

        // Configure Google Sign In: default options with an ID token and the email scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copying into a new set lets scopes change without touching the shared default options.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.e);
        boolean serverAuthCodeRequested = defaultOptions.h;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String hostedDomain = defaultOptions.k;
        Map<Integer, c.d.b.b.b.a.e.c.a_2> extensions = GoogleSignInOptions.B(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        // The app's string resource serves as the server client id the ID token is issued for.
        String clientId = getString(R.string.google_signin_clint_api_key);
        c.d.b.b.c.a_2.i(clientId);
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
        // The fourth argument is the ID-token flag, set to true. The default account, hosted
        // domain, extensions and session id carry over from the default options.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new c.d.b.b.b.a.e.a_2(this, gso);

        // The click listener receives the activity, so it can reach googleSignInClient.
        signInButton.setOnClickListener(new SignInClickListener(this));

    }


    @Override
    public void onStart() {
        super.onStart();
        // The button is hidden on every start; updateUI reveals it only when nobody is signed in.
        signInButton.setVisibility(View.GONE);
        // Check if user is signed in (non-null) and update UI accordingly.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // The user read here is the one SignInResultRunnable receives after the four-second delay,
        // even if sign-in state changes meanwhile.
        if (currentUser != null) {
            String userName = currentUser.getDisplayName();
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
            // A missing intent gives an internal-error result. A returned account gives success
            // whatever the status extra says, and otherwise the status extra is kept, with an
            // internal error when it is absent too.
            if (data == null){
                taskResult = new c.d.b.b.b.a.e.b_2(null, Status.RESULT_INTERNAL_ERROR);
            }else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
                if (account != null)
                    taskResult = new c.d.b.b.b.a.e.b_2(account, Status.RESULT_SUCCESS);
                else if (status == null) {
                    taskResult = new c.d.b.b.b.a.e.b_2(null, Status.RESULT_INTERNAL_ERROR);
                }else {
                    taskResult = new c.d.b.b.b.a.e.b_2(null, status);
                }
            }

            GoogleSignInAccount account = taskResult.e;
            // The task is already complete. It succeeds only with a success status and a non-null
            // account, and otherwise fails with an ApiException carrying that status.
            Task<GoogleSignInAccount> task  = taskResult.d.isSuccess() && account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(taskResult.d));
            try {
                // getResult rethrows the stored ApiException, so cancellations and errors reach
                // the catch below.
                GoogleSignInAccount account1 = task.getResult(ApiException.class);
                // Google Sign In was successful, authenticate with Firebase
                firebaseAuthWithGoogle(account1);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(LOGIN, "Google sign in failed", e);
            }
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(LOGIN, "firebaseAuthWithGoogle:" + acct.getId());
        String idToken = acct.getIdToken();
        // Only the ID token is used, so it must have been requested by the options built in
        // onCreate; the access token is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        Task<AuthResult> signInTask = firebaseAuth.signInWithCredential(credential);
        OnCompleteListener<AuthResult> completeListener = new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(LOGIN, "signInWithCredential:success");
                    // After a successful credential sign-in, getCurrentUser returns the user who
                    // just signed in.
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    // UserSignedInToGoogle
                    prefs.prefs.edit().putBoolean("isInitialize", true).apply();
                    prefs.prefs.edit().putString("email", user.getEmail()).apply();
                    prefs.prefs.edit().putString("userName", user.getDisplayName()).apply();
                    prefs.prefs.edit().putString("lastAdShownAt", "0").apply();
                    userData.put("email", user.getEmail());
                    userData.put("userName", user.getDisplayName());
                    // This is an empty string when no FCM token has been stored.
                    userData.put("FCM Token", prefs.getPreference("FCM Registration Token", ""));
                    prefs.saveUserDataInFirestore("userID","data", userData);
                    // Both lookups start before updateUI launches the next screen and finishes
                    // this activity.
                    checkUserPurchaseData();
                    checkUserType();
                    updateUI(SignIn.this, user);
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(LOGIN, "signInWithCredential:failure", task.getException());
                    Toast.makeText(SignIn.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Attach the listener on the main thread and tie it to this activity's lifecycle
        signInTask.addOnCompleteListener(this, completeListener);
    }

    private void checkUserPurchaseData() {
        Log.d(LOGIN, "checkUserPurchaseData: ");
        String email =  prefs.getPreference("email","");
        // This observes the lookup for the stored email with the keys "premium" and
        // "purchaseDetails", and values go to PurchaseDataObserver.
        viewModel.getUserData(email, "premium", "purchaseDetails").observe(this, new PurchaseDataObserver(this));
    }

    private void checkUserType(){
        Log.d(LOGIN, "checkUserType: ");
        String email =  prefs.getPreference("email","");
        // The same lookup pattern with "userType" for both keys; values go to UserTypeObserver.
        viewModel.getUserData(email, "userType", "userType").observe(this, new UserTypeObserver(this));
    }

    /**
     * Codes map to screens: "1" is HomeScreen and forwards the action extra, "2" is
     * SyllabusActivity, "3" is Diary, "4" is WebViews at the exam site's mobile root, and anything
     * else is HomeScreen. For example, a deep link containing "/syllabus/universities/ptu/" sets
     * "2".
     */
    public static void updateUI(SignIn signIn, FirebaseUser currentUser){

        if(currentUser != null) {
            // User is signed in..
            Bundle extras = signIn.getIntent().getExtras();
            String condition;
            String action = "";
            // With no extras, the deep-link URI is never examined, and home opens with an empty
            // action.
            if (extras == null) {
                Log.d("Singin Activity", " extra is not received!");
                condition = "1";
            } else {
                // getString returns null for a missing key, and the null check before the switch
                // handles that.
                condition = extras.getString("next_act"); // Get Pending Intent's Intention.
                action = extras.getString("action"); // Get Pending Intent's Action.
                Log.d("Singin Activity", "updateUI:next Act " + condition + " action: " + action);

                Uri intentData = signIn.getIntent().getData(); // Get Deep Link Uri (if exists).
                /*
                    I. Return to the required activity if a pendingIntent or DeepLink is initiated.
                 */
                if (intentData != null) {
                    Log.d("Singin Activity", "updateUI: uri: " + intentData);
                    // A URI overrides next_act. The syllabus substrings are tested first, so they
                    // win when a URI also contains the exam host.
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
            // Finishing removes the sign-in screen, so Back from the next screen does not return
            // here.
            signIn.finish();
        }else{
            // The button hidden in onStart is passed to zoomOutView along with the login prompt.
            signIn.welcomeText.setText("Please Login with Google to continue");
            signIn.prefs.zoomOutView(signIn.signInButton);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, including the one in updateUI,
        // read this intent's extras and URI.
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("EXTRA_KEY");
        }
    }

}
