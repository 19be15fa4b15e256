package app.ads.billing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// SKELETON (foundation): the ads helper replaces it.
public class SubscriptionTokenErrorListener implements Response.ErrorListener {
    public SubscriptionTokenErrorListener(PurchaseHandler handler) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
