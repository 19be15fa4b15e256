// Stand-in for Google Mobile Ads' AdView: a banner view; loading it marks it loaded (it draws nothing).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Only sets a flag: nothing is fetched or drawn, and no listener is called.
        loaded = true;
    }

    public boolean isLoading() { return false; }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
