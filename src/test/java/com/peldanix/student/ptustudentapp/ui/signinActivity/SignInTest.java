/*
 * Drives the SignIn activity under Robolectric through its splash, Google sign-in, failed
 * credential and routing paths. Tests that need a Google account put an email and a display name,
 * comma-separated, in the "google.signin.account" system property. clearAccount removes it after
 * each test so no later test starts signed in. start() runs setup and then advances the main
 * looper four seconds, past the splash delay the first test measures, so by then the activity has
 * either shown its prompt or routed onward. chooseAccount finishes the sign-in round trip by
 * running the started chooser activity itself and feeding its result back.
 */
package com.peldanix.student.ptustudentapp.ui.signinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The "user" preferences are where SignIn is expected to write the signed-in user's fields, so
     * the tests read them here directly.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);

    @After
    public void clearAccount() {
        System.clearProperty("google.signin.account");
    }

    private static SignIn start(Intent intent) {
        SignIn signIn = Robolectric.buildActivity(SignIn.class, intent).setup().get();
        // Four seconds of main-looper time covers the splash delay; idling for less would check
        // the activity before its prompt or routing step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return signIn;
    }

    /** Runs the Google account chooser on the intent SignIn started and hands its result back. */
    private static void chooseAccount(SignIn signIn) {
        // The chooser is the activity SignIn started for a result. Building it as a real activity
        // produces its result code and data, and receiveResult hands them to SignIn as
        // onActivityResult would. The final idle lets the sign-in task callbacks run before the
        // caller asserts.
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, request).setup().get();
        shadowOf(signIn).receiveResult(request, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutUserTheSplashEndsInTheSignInPrompt() {
        // Right after setup the button is hidden and the greeting is shown. Only after four
        // seconds does the prompt text replace the greeting and the button appear.
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        assertEquals(View.GONE, signIn.signInButton.getVisibility());
        assertEquals("Hi, Student\nWelcome", signIn.welcomeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Please Login with Google to continue", signIn.welcomeText.getText().toString());
        assertEquals(View.VISIBLE, signIn.signInButton.getVisibility());
    }

    @Test
    public void googleSignInStoresTheUserRestoresItsTypeAndOpensHome() {
        // Seeds a stored FCM token and a userType of "1" under the account's email before launch.
        // This lets the test check that sign-in copies the token into the user's Firestore record
        // and restores the type into preferences.
        System.setProperty("google.signin.account", "student@example.com,Student One");
        prefs.edit().putString("FCM Registration Token", "token-1").commit();
        Map<String, String> type = new HashMap<>();
        type.put("userType", "1");
        FirebaseFirestore.getInstance().collection("users").document("student@example.com")
                .collection("userType").document("userType").set(type);
        SignIn signIn = start(new Intent());

        signIn.signInButton.performClick();
        chooseAccount(signIn);

        // A successful sign-in must set the initialize flag, email and name, a lastAdShownAt of
        // "0" and the restored type. It must write the name and token to the userID/data document,
        // start HomeScreen and finish SignIn.
        assertTrue(prefs.getBoolean("isInitialize", false));
        assertEquals("student@example.com", prefs.getString("email", null));
        assertEquals("Student One", prefs.getString("userName", null));
        assertEquals("0", prefs.getString("lastAdShownAt", null));
        assertEquals("1", prefs.getString("userType", null));
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("users")
                .document("student@example.com").collection("userID").document("data").get().getResult().getData();
        assertEquals("Student One", stored.get("userName"));
        assertEquals("token-1", stored.get("FCM Token"));
        assertEquals(HomeScreen.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void refusedCredentialShowsAuthenticationFailed() {
        SignIn signIn = start(new Intent());
        // An ID token that is not valid must fail the credential sign-in: the failure toast
        // appears, no email is stored, and the activity stays open.
        signIn.firebaseAuthWithGoogle(new GoogleSignInAccount("1", "not-a-token", "x@example.com", "X"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Authentication Failed", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("email", null));
        assertFalse(signIn.isFinishing());
    }

    /**
     * Starts SignIn with the given intent and requires it to finish at once. It returns the
     * activity SignIn started in its place.
     */
    private static Intent routeOf(Intent intent) {
        SignIn signIn = start(intent);
        assertTrue(signIn.isFinishing());
        return shadowOf(signIn).getNextStartedActivity();
    }

    @Test
    public void signedInUserIsRoutedByNextActOrDeepLink() {
        System.setProperty("google.signin.account", "student@example.com,Student One");
        // Gets an account from the chooser activity directly and signs in to FirebaseAuth with its
        // ID token, so every later start finds a current user and routes without prompting.
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, "client").putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, true);
        GoogleSignInAccount account = shadowOf(Robolectric.buildActivity(SignInHubActivity.class, chooser).setup().get())
                .getResultIntent().getParcelableExtra("googleSignInAccount");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null));

        // With no next_act, HomeScreen gets an empty "action". next_act "1" passes the given
        // action on to HomeScreen, "2" opens SyllabusActivity, "3" Diary, "4" WebViews with the
        // results root as its url, and an unknown value such as "9" falls back to HomeScreen.
        Intent home = routeOf(new Intent());
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals("", home.getStringExtra("action"));
        Intent notices = routeOf(new Intent().putExtra("next_act", "1").putExtra("action", "Notification"));
        assertEquals("Notification", notices.getStringExtra("action"));
        assertEquals(SyllabusActivity.class.getName(), routeOf(new Intent().putExtra("next_act", "2")).getComponent().getClassName());
        assertEquals(Diary.class.getName(), routeOf(new Intent().putExtra("next_act", "3")).getComponent().getClassName());
        Intent results = routeOf(new Intent().putExtra("next_act", "4"));
        assertEquals(WebViews.class.getName(), results.getComponent().getClassName());
        assertEquals("http://m.ptuexam.com/", results.getStringExtra("url"));
        assertEquals(HomeScreen.class.getName(), routeOf(new Intent().putExtra("next_act", "9")).getComponent().getClassName());
        // An ACTION_VIEW intent marked from=link is routed by its address: a syllabus path opens
        // SyllabusActivity and the results site opens WebViews.
        assertEquals(SyllabusActivity.class.getName(), routeOf(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/ptu-syllabus/btech")).putExtra("from", "link")).getComponent().getClassName());
        assertEquals(WebViews.class.getName(), routeOf(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://m.ptuexam.com/result")).putExtra("from", "link")).getComponent().getClassName());
    }
}
