// Stand-in for Play Billing's plain buy-intent request (short name i): asks the billing service for a buy intent.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class i implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails skuDetails;
    private final String type;

    public i(b_2 client, SkuDetails skuDetails, String type) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), type, new Bundle());
    }
}
