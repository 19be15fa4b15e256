/*
 * A Volley string request that exchanges a refresh-token grant for an access token. Its success
 * response goes to SubscriptionTokenListener, which uses the token, and its failures go to
 * SubscriptionTokenErrorListener. The URL override is read once, in the constructor.
 */
package app.ads.billing;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the OAuth token endpoint for an access token to the Play Developer API (refresh-token
 * grant). The endpoint is the system property "subscription.token.url" when set, else the given
 * url. The client credentials are not shipped with the app: they come from the system properties
 * "subscription.client_id", "subscription.client_secret" and "subscription.refresh_token".
 */
public class SubscriptionTokenRequest extends StringRequest {
    public final PurchaseHandler handler;

    public SubscriptionTokenRequest(PurchaseHandler handler, int method, String url,
                                    SubscriptionTokenListener listener, SubscriptionTokenErrorListener errorListener) {
        super(method, System.getProperty("subscription.token.url", url), listener, errorListener);
        this.handler = handler;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("client_id", System.getProperty("subscription.client_id", ""));
        params.put("client_secret", System.getProperty("subscription.client_secret", ""));
        params.put("refresh_token", System.getProperty("subscription.refresh_token", ""));
        return params;
    }
}
