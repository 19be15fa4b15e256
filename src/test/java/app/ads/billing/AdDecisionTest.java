/*
 * Robolectric tests that call BasicMethods.checkForAd on a plain Activity and read the result from
 * three places: the "user" preferences, the latest AlertDialog and the next started activity. They
 * pin down the expected rules. userType "1" gets the remove-ads dialog unless canShowDialog is
 * false, and with no userType nothing is shown. A five-minute cooldown from lastAdShownAt gates
 * both the dialog and the ads. adPriority unset gives the rewarded ad, "2" gives the interstitial
 * and "3" gives nothing.
 */
package app.ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.peldanix.student.ptustudentapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: who sees an ad or the remove-ads dialog, as checkForAd decides it. */
@RunWith(RobolectricTestRunner.class)
public class AdDecisionTest {
    private Activity activity;
    private SharedPreferences prefs;
    private BasicMethods basicMethods;

    @Before
    public void setUp() {
        // setup takes the activity to the resumed state, so dialogs and ad activities can start
        // from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("user", Activity.MODE_PRIVATE);
        basicMethods = new BasicMethods(activity);
    }

    /**
     * Idling the main looper runs posted work and ad callbacks before the started activity is
     * read; getNextStartedActivity consumes the intent, so each call sees only new starts.
     */
    private Intent checkForAd() {
        basicMethods.checkForAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String started(Intent intent) {
        // Returns null for a missing intent, so a test can assert that nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freeUserGetsTheDialogAndWatchShowsAnAd() {
        prefs.edit().putString("userType", "1").apply();
        // A free user with the dialog allowed gets the dialog first, and no ad is started yet.
        assertNull(checkForAd());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.watch_ad_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("canShowDialog", true));
        assertEquals(AdActivity.class.getName(), started(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void graceUserSeesNothing() {
        // With no userType stored, neither an ad nor the dialog appears.
        assertNull(checkForAd());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dialogWaitsForTheFiveMinuteCooldown() {
        // 299000 ms is one second inside the 300000 ms cooldown, so no dialog appears; 301000 ms
        // is one second past it, so the dialog shows.
        prefs.edit().putString("userType", "1")
                .putString("lastAdShownAt", String.valueOf(System.currentTimeMillis() - 299000)).apply();
        checkForAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        prefs.edit().putString("lastAdShownAt", String.valueOf(System.currentTimeMillis() - 301000)).apply();
        checkForAd();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutTheDialogPriorityOneShowsTheRewardedAdAndStartsTheCooldown() {
        prefs.edit().putString("userType", "1").putBoolean("canShowDialog", false).apply();
        // With adPriority unset, the rewarded ad is expected, and showing it restarts the
        // cooldown, so the second check right after it starts nothing.
        assertEquals(AdActivity.class.getName(), started(checkForAd()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(basicMethods.isAdCooldownOver());

        assertNull(checkForAd());
    }

    @Test
    public void priorityTwoShowsTheInterstitialAndStartsTheCooldown() {
        prefs.edit().putString("userType", "1").putBoolean("canShowDialog", false)
                .putString("adPriority", "2").apply();
        assertEquals(AudienceNetworkActivity.class.getName(), started(checkForAd()));
        assertFalse(basicMethods.isAdCooldownOver());

        assertNull(checkForAd());
    }

    @Test
    public void otherPriorityShowsNoAd() {
        // An adPriority of "3" matches neither provider, so nothing starts.
        prefs.edit().putString("userType", "1").putBoolean("canShowDialog", false)
                .putString("adPriority", "3").apply();
        assertNull(checkForAd());
    }
}
