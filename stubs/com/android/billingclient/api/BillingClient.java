// Stand-in for Play Billing's BillingClient: the public entry (builder, connection, product query); the work is in c.a.a.a.b_2.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void endConnection();

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * Does nothing in this stub, and build() never checks for it; Play Billing's build()
         * throws IllegalArgumentException when it was not called.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new c.a.a.a.b_2(context, listener);
        }
    }
}
