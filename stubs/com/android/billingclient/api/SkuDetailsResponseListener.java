// Stand-in for Play Billing's SkuDetailsResponseListener: receives the details of the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(c.a.a.a.e_2 billingResult, List<SkuDetails> skuDetailsList);
}
