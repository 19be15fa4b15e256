// Stand-in for Play Billing's BillingClientImpl (short name b_2 with the fields the app's inlined purchase flow reads), over an in-process stand-in of the Play Store's billing service: it sells the products in storeProducts, and a purchase is made only when a test's own call sets nextPurchaseAnswer.
package c.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends BillingClient {
    /** The products the stand-in billing service sells (SkuDetails JSON). */
    public static final List<String> storeProducts = new ArrayList<>(Arrays.asList(
            "{\"productId\":\"remove_ads_1_month\",\"type\":\"subs\",\"price\":\"\u20b949.00\",\"subscriptionPeriod\":\"P1M\",\"title\":\"Remove Ads 1 Month (PTU Student App for all)\",\"description\":\"No ads for one month\"}",
            "{\"productId\":\"remove_ads_3_months\",\"type\":\"subs\",\"price\":\"\u20b9129.00\",\"subscriptionPeriod\":\"P3M\",\"title\":\"Remove Ads 3 Months (PTU Student App for all)\",\"description\":\"No ads for three months\"}",
            "{\"productId\":\"remove_ads_6_months\",\"type\":\"subs\",\"price\":\"\u20b9229.00\",\"subscriptionPeriod\":\"P6M\",\"title\":\"Remove Ads 6 Months (PTU Student App for all)\",\"description\":\"No ads for six months\"}"));

    /**
     * The purchase JSON the stand-in Play Store reports for the next buy flow, then forgets.
     * Null (the default): the user leaves the flow without paying.
     */
    public static String nextPurchaseAnswer;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "billing-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** The library version sent with buy requests. */
    public String b = "3.0.3";
    public final BillingBroadcastManager d;
    public final Context e;
    /** Service capabilities, known once connected. */
    public boolean i, j, l, m, o, p, q;

    private boolean ready;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.d = new BillingBroadcastManager(listener);
    }

    /** Whether the client is connected to the billing service. */
    public boolean a() {
        return ready;
    }

    /** Hands a result with no purchases to the purchases-updated listener, on the main thread. */
    public void b(e_2 result) {
        mainHandler.post(() -> d.b.a.c(result, null));
    }

    /** Runs a service call off the main thread. */
    public <T> Future<T> c(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        // timeoutMillis and onTimeout are ignored here, so a slow task never times out, unlike the
        // library client, which arms a timeout that runs onTimeout.
        return EXECUTOR.submit(task);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (!ready) {
            e.registerReceiver(d.b, new IntentFilter(BillingBroadcastManager.ACTION), Context.RECEIVER_NOT_EXPORTED);
            i = true;
            j = true;
            l = true;
            o = true;
            ready = true;
        }
        // No service is bound here: connecting only registers the receiver and sets capabilities,
        // and setup is always reported asynchronously on the main thread. The library client
        // instead binds the Play Store's billing service and reports the outcome of that binding.
        mainHandler.post(() -> listener.onBillingSetupFinished(c.a.a.a.p.i));
    }

    @Override
    public void endConnection() {
        if (ready) {
            e.unregisterReceiver(d.b);
            ready = false;
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(c.a.a.a.p.j, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String json : storeProducts) {
            try {
                SkuDetails details = new SkuDetails(json);
                if (params.getSkusList().contains(details.a()) && details.c().equals(params.getSkuType())) {
                    found.add(details);
                }
            } catch (JSONException ex) {
                c.d.b.b.h.l.a_2.b("BillingClient", "Got a JSON exception trying to decode SkuDetails. " + ex);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(c.a.a.a.p.i, found));
    }

    /** The billing service's answer to a buy request: a buy intent for a product it sells. */
    Bundle buyIntent(String sku, String type, Bundle extras) {
        Bundle answer = new Bundle();
        for (String json : storeProducts) {
            try {
                SkuDetails details = new SkuDetails(json);
                if (details.a().equals(sku) && details.c().equals(type)) {
                    Intent purchaseScreen = new Intent(e, ProxyBillingActivity.class).putExtra("sku", sku);
                    answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
                    answer.putParcelable("BUY_INTENT",
                            PendingIntent.getActivity(e, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
                    return answer;
                }
            } catch (JSONException ex) {
                c.d.b.b.h.l.a_2.b("BillingClient", "Got a JSON exception trying to decode SkuDetails. " + ex);
            }
        }
        answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
        answer.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
        return answer;
    }
}
