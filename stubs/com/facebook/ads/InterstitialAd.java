// Stand-in for Meta Audience Network's InterstitialAd: loads at once (listener called on the main thread); show() opens the ad screen (AudienceNetworkActivity).
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            private InterstitialAdListener configListener;

            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) {
                configListener = l;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                InterstitialAdListener l = configListener;
                return () -> l;
            }
        };
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener();
        Handler main = new Handler(Looper.getMainLooper());
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) listener.onError(this, new AdError(1002, "Invalid placement id"));
            });
            return;
        }
        // Here every non-empty placement loads without a request; Audience Network fetches the ad
        // and can report errors such as no fill.
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        context.startActivity(new Intent(context, AudienceNetworkActivity.class)
                .putExtra("placementId", placementId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // This stub never calls onInterstitialDismissed; Audience Network calls it when the user
        // closes the ad.
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }

    public interface InterstitialLoadAdConfig {
        InterstitialAdListener listener();
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }
}
