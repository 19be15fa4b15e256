// Stand-in for Play Billing's subscription-replace buy-intent request (short name y): asks the billing service for a buy intent.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class y implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails skuDetails;

    public y(b_2 client, d_2 params, SkuDetails skuDetails) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), skuDetails.c(), new Bundle());
    }
}
