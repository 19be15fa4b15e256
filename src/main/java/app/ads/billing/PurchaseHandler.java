/*
 * Runs the remove-ads subscription purchase. initInAppPurchase builds the BillingClient with this
 * object as its purchase listener and connects. After a successful setup, querySubscriptions
 * fetches the three SKUs and showPlans opens a dialog that lists them through SubscriptionAdapter,
 * with a buy button handled by PurchaseClickListener. Billing reports the outcome to c, which
 * passes each purchased entry to storePurchase; that writes the purchase to the "user" preferences
 * and to two Firestore documents, then dismisses the plans dialog. The public fields are the state
 * that the click listeners reach through this object, so initInAppPurchase must run before
 * anything uses billingClient.
 */
package app.ads.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.ui.SubscriptionAdapter;
import app.ui.listener.SubscriptionListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.peldanix.student.ptustudentapp.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remove-ads purchase: connects to billing, shows the subscription plans, and keeps a purchase
 * that billing reports as made (prefs productId, purchaseToken and userType "2", and Firestore
 * premium/purchaseDetails and userType/userType, as the sign-in observers read them back).
 */
public class PurchaseHandler implements SubscriptionListener, PurchasesUpdatedListener {
    /** The plans offered: 1, 3 and 6 months. */
    static final List<String> SUBSCRIPTION_SKUS =
            Arrays.asList("remove_ads_1_month", "remove_ads_3_months", "remove_ads_6_months");

    public Context context;
    public Activity activity;
    /**
     * Null until initInAppPurchase runs; querySubscriptions and the buy flow both use it.
     */
    public BillingClient billingClient;
    /**
     * titleView, descriptionView and dialog stay null until showPlans runs.
     */
    public TextView titleView;
    public TextView descriptionView;
    /** The plan picked in the list (SubscriptionClickListener); the buy button buys it. */
    public SkuDetails selectedSku;
    public AlertDialog dialog;

    public PurchaseHandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Connects to billing, then lists the plans. */
    public void initInAppPurchase() {
        // Pending purchases are enabled, but c stores only entries in the PURCHASED state, so a
        // pending purchase is not stored in that callback.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(c.a.a.a.e_2 billingResult) {
                Log.d("PurchaseHandlerTAG", "onBillingSetupFinished: " + billingResult.a);
                // Only an OK setup goes on to query plans; any other result is only logged and no
                // plans dialog appears.
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    querySubscriptions();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("PurchaseHandlerTAG", "onBillingServiceDisconnected");
            }
        });
    }

    private void querySubscriptions() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(SUBSCRIPTION_SKUS)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            Log.d("PurchaseHandlerTAG", "onSkuDetailsResponse: " + billingResult.a);
            // A null or empty list, for example when none of the SKUs exist in the store, shows
            // nothing.
            if (billingResult.a == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                showPlans(skuDetailsList);
            }
        });
    }

    private void showPlans(List<SkuDetails> plans) {
        // Inflated with a null parent, so the root's layout params are dropped and the AlertDialog
        // lays the view out itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_subscription, null);
        titleView = view.findViewById(R.id.subscription_title);
        descriptionView = view.findViewById(R.id.subscription_description);
        RecyclerView planList = view.findViewById(R.id.subscription_list);
        planList.setLayoutManager(new LinearLayoutManager(activity));
        // Passing this lets the rows report the chosen plan back as a SubscriptionListener, and
        // the buy button later reads that plan from selectedSku.
        planList.setAdapter(new SubscriptionAdapter(plans, activity, this));
        view.findViewById(R.id.buy_button).setOnClickListener(new PurchaseClickListener(this));
        // Each call builds a new dialog and overwrites the field, so storePurchase dismisses only
        // the most recent one.
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
    }

    /** The outcome of the billing flow (onPurchasesUpdated). */
    @Override
    public void c(c.a.a.a.e_2 billingResult, List<Purchase> purchases) {
        Log.d("PurchaseHandlerTAG", "onPurchasesUpdated: " + billingResult.a);
        // A cancelled or failed flow, or a null purchase list, stores nothing.
        if (billingResult.a == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    storePurchase(purchase);
                }
            }
        }
    }

    private void storePurchase(Purchase purchase) {
        // apply updates the in-memory preferences at once, so the local userType "2" takes effect
        // before, and independently of, the Firestore writes.
        BasicMethods basicMethods = new BasicMethods(context);
        basicMethods.prefs.edit()
                .putString("productId", purchase.getSku())
                .putString("purchaseToken", purchase.getPurchaseToken())
                .putString("userType", "2")
                .apply();

        Map<String, String> purchaseDetails = new HashMap<>();
        purchaseDetails.put("productId", purchase.getSku());
        purchaseDetails.put("purchaseToken", purchase.getPurchaseToken());
        basicMethods.saveUserDataInFirestore("premium", "purchaseDetails", purchaseDetails);

        // The user type is written both to prefs and to Firestore, so local and remote reads both
        // see "2".
        Map<String, String> userType = new HashMap<>();
        userType.put("userType", "2");
        basicMethods.saveUserDataInFirestore("userType", "userType", userType);

        // Null when c runs without this handler having shown the plans dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
