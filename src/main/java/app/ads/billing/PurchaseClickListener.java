/*
 * Starts a purchase when the bound view is clicked, using the SKU selected in the PurchaseHandler.
 * It wraps that SKU in a list, validates it and fills a c.a.a.a.d_2 parameter object. It then
 * checks boolean fields of the b_2 client in turn; each failure logs an unsupported-feature
 * message and hands a preset result from c.a.a.a.p to the PurchaseHandler at billingClient.d.b.a.
 * If all pass, it builds extras for a buy request, runs a Callable through billingClient.c with a
 * five-second wait, and on a zero response opens ProxyBillingActivity. The final result's code is
 * logged; with no SKU selected it only shows a toast.
 */
package app.ads.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.x;
import c.a.a.a.y;

import c.d.b.b.h.l.a_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the PurchaseHandler; the selection, client and activity are all read from it at click
 * time, so a new selectedSku takes effect on the next click.
 */
public class PurchaseClickListener implements View.OnClickListener {

    public final PurchaseHandler handler;


    public PurchaseClickListener(PurchaseHandler handler) {
        this.handler = handler;
    }


    @Override
    public void onClick(View view) {

        // This null check guarantees that the list built below starts with a non-null entry.
        if (handler.selectedSku != null) {
            c.a.a.a.e_2 result;

            SkuDetails skuDetails = handler.selectedSku;

            Log.d("PurchaseHandlerTAG", "initialPurchasesFlow: " + skuDetails.b());

            ArrayList<SkuDetails> skuList = new ArrayList<>();
            skuList.add(skuDetails);

            // An empty list or a null entry throws IllegalArgumentException, which leaves onClick
            // uncaught.
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            } else {
                for (SkuDetails skuDetailss : skuList) {
                    if (skuDetailss == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
            }
            // With more than one entry, every entry must match the first one's c() and d() values,
            // else IllegalArgumentException is thrown.
            if (skuList.size() > 1) {
                SkuDetails skuDetailsSkuType = skuList.get(0);
                String skuType = skuDetailsSkuType.c();
                for (SkuDetails skuDetailss : skuList) {
                    if (!skuType.equals(skuDetailss.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = skuDetailsSkuType.d();
                for (SkuDetails skuDetailss : skuList) {
                    if (!packageName.equals(skuDetailss.d())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            c.a.a.a.d_2 params = new c.a.a.a.d_2();
            // a is true when the first SKU's d() is non-empty; with the fixed values set below, it
            // is the only field that can make hasExtraParams true.
            params.a = !skuList.get(0).d().isEmpty();
            params.b = null;
            params.e = null;
            params.c = null;
            params.d = null;
            params.f = 0;
            params.g = skuList;
            params.h = false;

            // The cast fails with ClassCastException if the handler holds a client of another
            // type.
            c.a.a.a.b_2 billingClient = (c.a.a.a.b_2) handler.billingClient;
            Activity mActivity = handler.activity;

            // When a() returns false, p.j is stored in result and passed to the PurchaseHandler
            // with a null second argument; every early failure below follows the same pattern.
            if (!billingClient.a()) {
                result = c.a.a.a.p.j;
                ((PurchaseHandler) billingClient.d.b.a).c(result, null);
            } else {
                // skuDetails2 and itemType are taken from the first entry of this copy and reused
                // for the buy request.
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll(params.g);
                SkuDetails skuDetails2 = skuDetailsList.get(0);
                String itemType = skuDetails2.c();
                // Item type "subs" needs field i to be true; otherwise p.l is reported.
                if (itemType.equals("subs") && !billingClient.i) {
                    a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                    result = c.a.a.a.p.l;
                    ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                } else {
                    if (params.c != null && !billingClient.j) {
                        a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                        result = c.a.a.a.p.m;
                        ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                    } else {
                        // Example: with h false, b and e null and f 0 as set above, hasExtraParams
                        // equals params.a, so a SKU with a non-empty d() needs field l, else p.f
                        // is reported.
                        boolean hasExtraParams = params.h || params.b != null || params.e != null || params.f != 0 || params.a;
                        if (hasExtraParams && !billingClient.l) {
                            a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = c.a.a.a.p.f;
                            ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                        } else {
                            // More than one SKU needs field o; a single SKU passes regardless.
                            if (skuDetailsList.size() > 1 && !billingClient.o) {
                                a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = c.a.a.a.p.n;
                                ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                            } else {
                                // Joins the SKUs' string forms with ", ": entries A and B give "A,
                                // B", with no separator after the last.
                                String sku3 = "";
                                for (int i = 0; i < skuDetailsList.size(); i++) {
                                    sku3 = sku3 + skuDetailsList.get(i);
                                    if (i < skuDetailsList.size() - 1) {
                                        sku3 = String.valueOf(sku3).concat(", ");
                                    }
                                }
                                // The 41 in the capacity hint is the fixed text's length: 28 for
                                // "Constructing buy intent for " plus 13 for ", item type: ".
                                a_2.a("BillingClient", new StringBuilder(String.valueOf(sku3).length() + 41 + itemType.length()).append("Constructing buy intent for ").append(sku3).append(", item type: ").append(itemType).toString());

                                // Failures inside this block leave it and are reported to the listener
                                launchFlow:
                                {
                                    // Which Callable is built depends on field l and on params.c.
                                    Callable futureTask;

                                    // With l set, the request carries a Bundle of extras and a
                                    // number i; without it, one of two Callables is built with no
                                    // extras.
                                    if (billingClient.l) {
                                        boolean isEnableAlternativeBilling = billingClient.m;
                                        boolean isDevendentCarrierBilling = billingClient.q;
                                        String str = billingClient.b;

                                        // Each extra below is added only when its source is set,
                                        // so an unset value leaves its key absent rather than
                                        // stored empty or zero.
                                        Bundle buyIntentExtraParams3 = new Bundle();
                                        buyIntentExtraParams3.putString("playBillingLibraryVersion", str);
                                        if (params.f != 0) {
                                            buyIntentExtraParams3.putInt("prorationMode", params.f);
                                        }
                                        if (!TextUtils.isEmpty(params.b)) {
                                            buyIntentExtraParams3.putString("accountId", params.b);
                                        }
                                        if (!TextUtils.isEmpty(params.e)) {
                                            buyIntentExtraParams3.putString("obfuscatedProfileId", params.e);
                                        }
                                        if (params.h) {
                                            buyIntentExtraParams3.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(params.c)) {
                                            buyIntentExtraParams3.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(params.c)));
                                        }
                                        if (!TextUtils.isEmpty(params.d)) {
                                            buyIntentExtraParams3.putString("oldSkuPurchaseToken", params.d);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            buyIntentExtraParams3.putString("oldSkuPurchaseId", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            buyIntentExtraParams3.putString("paymentsSessionData", null);
                                        }
                                        // enablePendingPurchases is added only when both m and q
                                        // are true.
                                        if (isEnableAlternativeBilling && isDevendentCarrierBilling) {
                                            buyIntentExtraParams3.putBoolean("enablePendingPurchases", true);
                                        }

                                        // The loop fills parallel lists, one slot per SKU in list
                                        // order, and records whether any SKU had a non-empty value
                                        // of each kind.
                                        boolean skusWithOfferToken = false;
                                        boolean skusWithOfferId = false;
                                        boolean skusWithDifferentOfferIdTypes = false;
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> vrOfferIdTypes = new ArrayList<>();
                                        ArrayList<String> skusDetailsTokens = new ArrayList<>();
                                        int size = skuDetailsList.size();
                                        for (int i2 = 0; i2 < size; i2++) {
                                            SkuDetails details = skuDetailsList.get(i2);
                                            // optString returns "" for a missing key, so SKUs
                                            // without a skuDetailsToken add nothing to this list.
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                skusDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                            }
                                            String sku4 = details.a;
                                            String sku5 = "";
                                            // details.a is parsed only to read offer_id_token; a
                                            // parse failure leaves sku5 as "", which still takes a
                                            // slot in offerTokens.
                                            try {
                                                sku5 = new JSONObject(sku4).optString("offer_id_token");
                                            } catch (JSONException e) {
                                                // the offer token stays empty
                                            }
                                            String offerId = details.b.optString("offer_id");
                                            int offerType = details.b.optInt("offer_type");
                                            offerTokens.add(sku5);
                                            // These flags can only turn from false to true: offer
                                            // tokens "" then "t" give true after the second SKU,
                                            // and it stays true.
                                            skusWithOfferToken = (skusWithOfferToken | (!TextUtils.isEmpty(sku5))) ? true : false;
                                            offerIds.add(offerId);
                                            skusWithOfferId = (skusWithOfferId | (!TextUtils.isEmpty(offerId))) ? true : false;
                                            vrOfferIdTypes.add(offerType);
                                            // optInt gives 0 for a missing offer_type, so the type
                                            // list is sent only when some SKU has a non-zero type.
                                            skusWithDifferentOfferIdTypes |= offerType != 0 ? true : false;
                                        }
                                        if (!skusDetailsTokens.isEmpty()) {
                                            buyIntentExtraParams3.putStringArrayList("skuDetailsTokens", skusDetailsTokens);
                                        }
                                        // An offer token while field o is false ends the request:
                                        // p.g is reported, and break launchFlow skips the call and
                                        // its catches with result already set for the final log.
                                        if (skusWithOfferToken) {
                                            if (!billingClient.o) {
                                                result = c.a.a.a.p.g;
                                                ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                                                break launchFlow;
                                            } else {
                                                buyIntentExtraParams3.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            }
                                        }
                                        if (skusWithOfferId) {
                                            buyIntentExtraParams3.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (skusWithDifferentOfferIdTypes) {
                                            buyIntentExtraParams3.putIntegerArrayList("SKU_OFFER_TYPE_LIST", vrOfferIdTypes);
                                        }
                                        // additionalSkuPackageNamesMatch1 is true exactly when
                                        // skuPackageName was added, and it feeds the choice of i
                                        // below.
                                        boolean additionalSkuPackageNamesMatch1 = false;
                                        if (!TextUtils.isEmpty(skuDetails2.d())) {
                                            buyIntentExtraParams3.putString("skuPackageName", skuDetails2.d());
                                            additionalSkuPackageNamesMatch1 = true;
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            buyIntentExtraParams3.putString("accountName", null);
                                        }
                                        // skuDetails2 goes to the Callable separately, so
                                        // additionalSkus holds a() of the entries from index 1 on;
                                        // three SKUs give two names.
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            for (int i3 = 1; i3 < skuDetailsList.size(); i3++) {
                                                additionalSkus.add(skuDetailsList.get(i3).a());
                                            }
                                            buyIntentExtraParams3.putStringArrayList("additionalSkus", additionalSkus);
                                        }
                                        // PROXY_PACKAGE is read from the intent that started the
                                        // activity, and its version from the package manager of
                                        // billingClient.e; if that lookup throws
                                        // NameNotFoundException, the version key holds "package
                                        // not found".
                                        if (!TextUtils.isEmpty(mActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackageName = mActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            buyIntentExtraParams3.putString("proxyPackage", proxyPackageName);
                                            try {
                                                buyIntentExtraParams3.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e3) {
                                                buyIntentExtraParams3.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // i is 15 only when p is true and skuPackageName was
                                        // added; otherwise m gives 9, then params.h gives 7, else
                                        // 6. Example: p true but an empty d() with m false gives
                                        // 6, since h is false here.
                                        int i;
                                        if (!billingClient.p || !additionalSkuPackageNamesMatch1) {
                                            if (billingClient.m) {
                                                i = 9;
                                            } else if (params.h) {
                                                i = 7;
                                            } else {
                                                i = 6;
                                            }
                                        } else {
                                            i = 15;
                                        }
                                        futureTask = new x(billingClient, i, skuDetails2, itemType, params, buyIntentExtraParams3);

                                    } else {
                                        if (params.c != null) {
                                            futureTask = new y(billingClient, params, skuDetails2);
                                        } else {
                                            futureTask = new c.a.a.a.i(billingClient, skuDetails2, itemType);
                                        }
                                    }
                                    // 5000L goes to billingClient.c and the Future is also waited
                                    // on for 5000 ms; a wait that runs out lands in the
                                    // TimeoutException branch.
                                    Future future = billingClient.c(futureTask, 5000L, null);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = a_2.d(buyIntentBundle, "BillingClient");
                                        a_2.e(buyIntentBundle, "BillingClient");
                                        // A non-zero code goes into a new e_2 passed to
                                        // billingClient.b, not straight to the PurchaseHandler
                                        // like the other failures. The capacity 52 fits the
                                        // 41-character text plus up to 11 characters of an int.
                                        if (responseCode != 0) {
                                            StringBuilder sb = new StringBuilder(52);
                                            sb.append("Unable to buy item, Error response code: ");
                                            sb.append(responseCode);
                                            a_2.b("BillingClient", sb.toString());
                                            result = new c.a.a.a.e_2();
                                            result.a = responseCode;
                                            billingClient.b(result);

                                        } else {
                                            // On code zero, the BUY_INTENT PendingIntent from the
                                            // Bundle is forwarded to ProxyBillingActivity, which
                                            // is started from the handler's activity; result p.i
                                            // is not passed to the handler here.
                                            Intent intent = new Intent(mActivity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                            mActivity.startActivity(intent);
                                            result = c.a.a.a.p.i;
                                        }

                                    } catch (TimeoutException | CancellationException e4) {

                                        // Timeouts and cancellations report p.k; 68 is the length
                                        // of the fixed text around the SKU list.
                                        String valueOf = String.valueOf(sku3);
                                        a_2.b("BillingClient", new StringBuilder(valueOf.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(valueOf).append("; try to reconnect").toString());
                                        result = c.a.a.a.p.k;
                                        ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                                    } catch (Exception e6) {

                                        // Any other exception, such as the ExecutionException or
                                        // InterruptedException that Future.get can throw, reports
                                        // p.j; 69 is this fixed text's length.
                                        String valueOf2 = String.valueOf(sku3);
                                        a_2.b("BillingClient", new StringBuilder(valueOf2.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(valueOf2).append("; try to reconnect").toString());
                                        result = c.a.a.a.p.j;
                                        ((PurchaseHandler) billingClient.d.b.a).c(result, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every branch above assigns result before this point, including the break out of
            // launchFlow.
            int responseCode = result.a;
            Log.d("PurchaseHandlerTAG", "onClick: response code : " + responseCode);
        } else {
            // With no selection nothing is launched; the toast uses the handler's context.
            Toast.makeText(handler.context, "Please select any one plan", Toast.LENGTH_SHORT).show();
        }
    }
}
