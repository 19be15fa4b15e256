// Stand-in for Play Billing's ProxyBillingActivity: plays the Play Store purchase screen; it answers with the purchase a test's own call set in c.a.a.a.b_2.nextPurchaseAnswer, otherwise the user leaves without paying.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.a.a.a.BillingBroadcastManager;
import c.a.a.a.b_2;

import java.util.ArrayList;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent(BillingBroadcastManager.ACTION).setPackage(getPackageName());
        String purchase = b_2.nextPurchaseAnswer;
        b_2.nextPurchaseAnswer = null;
        // This stub shows no purchase screen and answers at once; Play Billing's activity starts
        // the BUY_INTENT and relays the Play Store's answer.
        if (getIntent().getParcelableExtra("BUY_INTENT") != null && purchase != null) {
            ArrayList<String> data = new ArrayList<>();
            data.add(purchase);
            ArrayList<String> signatures = new ArrayList<>();
            signatures.add("");
            result.putExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
            result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        } else {
            result.putExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.USER_CANCELED);
        }
        sendBroadcast(result);
        finish();
    }
}
