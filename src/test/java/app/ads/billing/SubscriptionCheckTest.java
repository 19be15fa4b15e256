/*
 * Checks that a stored premium purchase is checked again in the background and undone when
 * SubscriptionValidationServer refuses it. The server is started before each test and stopped
 * after it. A user of type "2" with a product and token is written before checkForAd runs. Right
 * after the call no dialog and no activity appear. The test then polls until the refusal has
 * turned the user back to type "1" with product and token emptied, and finally expects an
 * AdActivity to start.
 */
package app.ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.SubscriptionValidationServer;

/** Job 3: a premium user's subscription is checked with the validation service, which refuses it. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCheckTest {
    private final SubscriptionValidationServer server = new SubscriptionValidationServer();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void refusedSubscriptionIsDowngradedAndAnAdShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("user", Activity.MODE_PRIVATE);
        prefs.edit().putString("userType", "2").putString("email", "a@example.com")
                .putString("productId", "remove_ads_1_month").putString("purchaseToken", "tok-1").apply();

        new BasicMethods(activity).checkForAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Polls at most 200 times with 50 ms sleeps, about 10 s, and idles the main looper each
        // round so a result posted back from the background can land; the loop stops as soon as
        // userType reads "1".
        for (int i = 0; i < 200 && !"1".equals(prefs.getString("userType", "")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("1", prefs.getString("userType", ""));
        assertEquals("", prefs.getString("productId", null));
        assertEquals("", prefs.getString("purchaseToken", null));
        // One more idle lets the ad launch queued after the downgrade start before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
    }
}
