package app.ads.billing;

import app.ui.listener.PurchaseCallback;

import com.android.volley.Response;

// SKELETON (foundation): the ads helper replaces it.
public class SubscriptionTokenListener implements Response.Listener<String> {
    public SubscriptionTokenListener(PurchaseHandler handler, String productId, String purchaseToken, PurchaseCallback callback) {
    }

    @Override
    public void onResponse(String response) {
    }
}
