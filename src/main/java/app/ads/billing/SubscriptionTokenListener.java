/*
 * Second step of subscription validation. It receives the token response from
 * SubscriptionTokenRequest, takes access_token from it, then sends a GET for the stored productId
 * and purchaseToken with that token as a Bearer header. The answer's expiryTimeMillis is compared
 * with the device clock and the result goes to the PurchaseCallback. handler supplies the context,
 * which gives the package name and the request queue.
 */
package app.ads.billing;

import android.util.Log;

import app.ui.listener.PurchaseCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * With the access token, asks the Play Developer API (purchases.subscriptions.get; base URL the
 * system property "subscription.validation.url" when set) about the stored subscription and tells
 * the callback whether it is still active: active while its expiry time is ahead. A refusal from
 * the service (any HTTP error answer) counts as not active; no answer at all leaves things as they
 * are.
 */
public class SubscriptionTokenListener implements com.android.volley.Response.Listener<String> {
    public final PurchaseHandler handler;
    public final String productId;
    public final String purchaseToken;
    public final PurchaseCallback callback;

    public SubscriptionTokenListener(PurchaseHandler handler, String productId, String purchaseToken, PurchaseCallback callback) {
        this.handler = handler;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        final String accessToken;
        try {
            // A response without access_token stops here and the callback is never called, the
            // same as when the token request fails.
            accessToken = new JSONObject(response).getString("access_token");
        } catch (JSONException e) {
            Log.d("PurchaseHandlerTAG", "subscriptionValidation: no access token: " + e.getMessage());
            return;
        }
        // Example: package p, product remove_ads_1_month and token t give
        // {base}p/purchases/subscriptions/remove_ads_1_month/tokens/t.
        String url = System.getProperty("subscription.validation.url",
                "https://androidpublisher.googleapis.com/androidpublisher/v3/applications/")
                + handler.context.getPackageName() + "/purchases/subscriptions/" + productId
                + "/tokens/" + purchaseToken;
        StringRequest subscriptionRequest = new StringRequest(Request.Method.GET, url,
                subscription -> {
                    boolean isActive = false;
                    try {
                        // optLong also reads a numeric string and returns 0 when the field is
                        // missing, so an answer without expiryTimeMillis counts as inactive; a
                        // body that is not JSON also leaves isActive false but still reaches the
                        // callback.
                        long expiryTime = new JSONObject(subscription).optLong("expiryTimeMillis");
                        isActive = expiryTime > System.currentTimeMillis();
                    } catch (JSONException e) {
                        Log.d("PurchaseHandlerTAG", "subscriptionValidation: " + e.getMessage());
                    }
                    callback.onValidationResult(isActive);
                },
                error -> {
                    Log.d("PurchaseHandlerTAG", "subscriptionValidation: " + error);
                    // networkResponse is set only when the server answered with a status, so a
                    // timeout or a connection failure leaves the callback uncalled.
                    if (error.networkResponse != null) {
                        callback.onValidationResult(false);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };
        // Each validation creates a new request queue.
        Volley.newRequestQueue(handler.context).add(subscriptionRequest);
    }
}
