/*
 * Runs the app by hand rather than checking it. It starts LoopbackServer on stubs/data/notices and
 * a SubscriptionValidationServer, creates SignIn the way the launcher would, and prints each
 * screen's visible texts. After 4 simulated seconds, three conditions must hold for the sign-in
 * step: SignIn is still open, its button is visible, and google.signin.account is set. When they
 * do, it clicks the button, builds SignInHubActivity from the request and feeds that activity's
 * result back to SignIn. Whatever activity SignIn then started is built and printed. Both servers
 * are stopped in the finally block even when a step throws.
 */
package com.peldanix.student.ptustudentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.squareup.picasso.PicassoProvider;
import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.SubscriptionValidationServer;
import stubserver.LoopbackServer;

/**
 * The start command (not part of the test suite): mvn -q test -Dtest=StartApp
 * [-Dgoogle.signin.account="email,Display Name"]. Starts the loopback server and the refusing
 * subscription stand-in, launches
 * SignIn with the manifest's MyApplication, lets the 4 s splash pass and prints the screen reached
 * and its texts; with an account set it also taps "Sign in", picks that account and follows the app
 * to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LoopbackServer server = LoopbackServer.start(new File("stubs/data/notices"));
        // Called before any activity is built, so whatever it sets up is in place when SignIn
        // starts.
        server.pointNoticeUrls();
        SubscriptionValidationServer subscriptions = new SubscriptionValidationServer();
        subscriptions.start();
        // The system creates the manifest's providers before the app runs; Robolectric leaves Picasso's out.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Activity signIn = Robolectric.buildActivity(SignIn.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            print(signIn);
            // idleFor advances the simulated clock, so tasks delayed up to 4 s run without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            View button = ((SignIn) signIn).signInButton;
            // Skipped when the splash already moved on, when the button is hidden, or when no
            // account is given; the empty default makes a missing property count as unset.
            if (!signIn.isFinishing() && button.getVisibility() == View.VISIBLE
                    && !System.getProperty("google.signin.account", "").isEmpty()) {
                print(signIn);
                System.out.println("-- tap Sign in, choose " + System.getProperty("google.signin.account"));
                button.performClick();
                // The click starts the chooser for a result. Its intent is used both to build
                // SignInHubActivity and to match the result delivered back to SignIn.
                Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
                Activity chooser = Robolectric.buildActivity(SignInHubActivity.class, request).setup().get();
                shadowOf(signIn).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(signIn).getNextStartedActivity();
            // Only a finishing SignIn that started something counts as a move to another screen;
            // otherwise SignIn itself is printed again.
            if (signIn.isFinishing() && next != null) {
                // The class named in the started intent is loaded by reflection and must be an
                // Activity subclass, or asSubclass throws.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                print(screen);
            } else {
                print(signIn);
            }
        } finally {
            server.stop();
            subscriptions.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so only what is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Newlines are shown as " / " to keep each text on one output line.
                System.out.println("  " + text.toString().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
