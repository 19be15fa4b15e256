// Stand-in for Play Billing's buy-intent request with extra params (short name x): asks the billing service for a buy intent.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class x implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails skuDetails;
    private final String type;
    private final Bundle extras;

    public x(b_2 client, int apiVersion, SkuDetails skuDetails, String type, d_2 params, Bundle extras) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), type, extras);
    }
}
