/*
 * Volley error callback for the access-token request: it only logs the failure and never calls a
 * PurchaseCallback, so the caller hears nothing and the stored subscription state stays as it is.
 */
package app.ads.billing;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No access token: the subscription can't be checked this time, so it is left as it is.
 */
public class SubscriptionTokenErrorListener implements Response.ErrorListener {
    public final PurchaseHandler handler;

    public SubscriptionTokenErrorListener(PurchaseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("PurchaseHandlerTAG", "subscriptionValidation: token request failed: " + error);
    }
}
