// Stand-in for Meta Audience Network's AdView: a banner view; loading it marks it loaded (it draws nothing).
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * Here it only sets a flag: nothing is fetched or shown, and no listener is told.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdInvalidated() {
        return !loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
