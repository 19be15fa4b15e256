package app.ads.billing;

import com.android.volley.toolbox.StringRequest;

// SKELETON (foundation): the ads helper replaces it.
public class SubscriptionTokenRequest extends StringRequest {
    public final PurchaseHandler handler;

    public SubscriptionTokenRequest(PurchaseHandler handler, int method, String url,
                                    SubscriptionTokenListener listener, SubscriptionTokenErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.handler = handler;
    }
}
