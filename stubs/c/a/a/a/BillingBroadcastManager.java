// Stand-in for Play Billing's broadcast manager (the client's field d): holds the receiver that hands purchase updates to the listener.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingBroadcastManager {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final Receiver b;

    /**
     * Holds only the receiver; unlike Play Billing's manager, this stub keeps no context and has
     * no method that registers or unregisters that receiver.
     */
    BillingBroadcastManager(PurchasesUpdatedListener listener) {
        this.b = new Receiver(listener);
    }

    public static final class Receiver extends BroadcastReceiver {
        public final PurchasesUpdatedListener a;

        Receiver(PurchasesUpdatedListener listener) {
            this.a = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            e_2 result = new e_2(c.d.b.b.h.l.a_2.d(extras, "BillingBroadcastManager"),
                    c.d.b.b.h.l.a_2.e(extras, "BillingBroadcastManager"));
            List<Purchase> purchases = null;
            ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = extras == null ? null : extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (data != null) {
                purchases = new ArrayList<>();
                for (int n = 0; n < data.size(); n++) {
                    try {
                        purchases.add(new Purchase(data.get(n), signatures == null ? "" : signatures.get(n)));
                    } catch (JSONException e) {
                        c.d.b.b.h.l.a_2.b("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                    }
                }
            }
            a.c(result, purchases);
        }
    }
}
