/*
 * Drives the remove-ads purchase path under Robolectric. Setup stores a user of type "1" in the
 * "user" preferences, calls BasicMethods.checkForAd to raise the remove-ads dialog, clicks its
 * Remove button and keeps the plan dialog that opens. buyThreeMonths selects the second of three
 * plans, presses Buy and creates the ProxyBillingActivity that the click started, so the purchase
 * answer is delivered on the main looper. The static nextPurchaseAnswer on c.a.a.a.b_2 decides the
 * outcome. Left null, the preferences stay unchanged. Set to the JSON in
 * purchaseMadeMakesTheUserPremium, the user becomes type "2", the product and token are stored and
 * the plan dialog closes.
 */
package app.ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.peldanix.student.ptustudentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the remove-ads dialog's Remove button opens the plans; buying runs the billing flow. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {
    private Activity activity;
    private SharedPreferences prefs;
    private AlertDialog plans;

    @Before
    public void openPlans() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("user", Activity.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so checkForAd on the next line
        // already reads these values.
        prefs.edit().putString("userType", "1").putString("email", "a@example.com").apply();
        new BasicMethods(activity).checkForAd(activity);
        // Idling the main looper runs the posted work, so the dialog is showing before
        // getLatestAlertDialog reads it; the second idle does the same for the plan dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.remove_ad_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        plans = ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void tearDown() {
        // Cleared after each test because the field is static and would otherwise carry one test's
        // answer into the next.
        c.a.a.a.b_2.nextPurchaseAnswer = null;
    }

    /** Picks the 3-month plan, buys it and lets the purchase screen answer. */
    private void buyThreeMonths() {
        RecyclerView list = plans.findViewById(R.id.subscription_list);
        // Robolectric does not lay out views on its own; measure and layout create the row view
        // holders, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is the middle of the three plans, and the title check confirms it is the
        // 3-month one, trailing space included.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Remove Ads 3 Months ", ((TextView) plans.findViewById(R.id.subscription_title)).getText());

        plans.findViewById(R.id.buy_button).performClick();
        Intent purchaseScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), purchaseScreen.getComponent().getClassName());
        // Creating the started activity is what runs its onCreate; without this step the flow
        // started by Buy would never answer.
        Robolectric.buildActivity(ProxyBillingActivity.class, purchaseScreen).create();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyWithoutAPlanAsksForOne() {
        plans.findViewById(R.id.buy_button).performClick();
        assertEquals("Please select any one plan", ShadowToast.getTextOfLatestToast());
        // With no plan chosen nothing is started, so the queue of started activities is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unpaidFlowChangesNothing() {
        buyThreeMonths();
        assertEquals("1", prefs.getString("userType", "0"));
        assertNull(prefs.getString("purchaseToken", null));
    }

    @Test
    public void purchaseMadeMakesTheUserPremium() {
        c.a.a.a.b_2.nextPurchaseAnswer = "{\"productId\":\"remove_ads_3_months\",\"purchaseToken\":\"tok-1\",\"purchaseState\":1}";
        buyThreeMonths();
        assertEquals("2", prefs.getString("userType", "0"));
        assertEquals("remove_ads_3_months", prefs.getString("productId", null));
        assertEquals("tok-1", prefs.getString("purchaseToken", null));
        assertFalse(plans.isShowing());
    }
}
