// Stand-in for Play Billing's BillingFlowParams (short name d_2 with the fields the app's inlined purchase flow fills in).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Old SKU to replace. */
    public String c;
    /** Old SKU's purchase token. */
    public String d;
    /** Obfuscated profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    public ArrayList<SkuDetails> g;
    /** Vr purchase flow. */
    public boolean h;
}
