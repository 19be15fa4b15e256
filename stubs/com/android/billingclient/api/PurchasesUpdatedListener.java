// Stand-in for Play Billing's PurchasesUpdatedListener: told the outcome of a purchase flow (method under the app's short name c).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void c(c.a.a.a.e_2 billingResult, List<Purchase> purchases);
}
