// Stand-in for Play Billing's table of fixed BillingResults (short name p as the app's inlined purchase flow uses it).
package c.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class p {
    public static final e_2 f = new e_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final e_2 g = new e_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer id token.");
    public static final e_2 i = new e_2(BillingResponseCode.OK, "");
    public static final e_2 j = new e_2(BillingResponseCode.SERVICE_DISCONNECTED, "Service not ready.");
    public static final e_2 k = new e_2(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final e_2 l = new e_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final e_2 m = new e_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions update.");
    public static final e_2 n = new e_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");

    private p() {
    }
}
