// Stand-in for Play Billing's BillingClientStateListener: told when the connection to the billing service is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(c.a.a.a.e_2 billingResult);

    void onBillingServiceDisconnected();
}
