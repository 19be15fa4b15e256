// Stand-in for Play Billing's Purchase: one purchase, read from the purchase JSON the billing service gives.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String json;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.parsed = new JSONObject(json);
    }

    public String getSku() { return parsed.optString("productId"); }
    public String getPurchaseToken() { return parsed.optString("purchaseToken"); }
    public String getOrderId() { return parsed.optString("orderId"); }
    /**
     * This stub returns the raw JSON value, 0 when absent; Play Billing maps a stored 4 to PENDING
     * and any other value to PURCHASED.
     */
    public int getPurchaseState() { return parsed.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE); }
    public String getOriginalJson() { return json; }
    public String getSignature() { return signature; }

    @Override
    public String toString() { return "Purchase. Json: " + json; }
}
