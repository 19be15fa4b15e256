// Stand-in for Play Billing's SkuDetails: one product's details, read from the JSON the billing service gives.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The JSON as given. */
    public final String a;
    /** The same JSON, parsed. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The product id. */
    public String a() { return b.optString("productId"); }

    /** The details as text. */
    public String b() { return a; }

    /** The product type ("subs" or "inapp"). */
    public String c() { return b.optString("type"); }

    /** The package the product belongs to, empty when not given. */
    public String d() { return b.optString("packageName"); }

    public String getSku() { return a(); }
    public String getType() { return c(); }
    public String getPrice() { return b.optString("price"); }
    public String getSubscriptionPeriod() { return b.optString("subscriptionPeriod"); }
    public String getTitle() { return b.optString("title"); }
    public String getDescription() { return b.optString("description"); }
    public String getFreeTrialPeriod() { return b.optString("freeTrialPeriod"); }

    @Override
    public String toString() { return "SkuDetails: " + a; }
}
