/*
 * Loads Meta Audience Network ads. loadInterstitialAd creates an interstitial and hands both
 * showing it and the lastAdShownAt stamp to an InterstitialListener, which it builds with a
 * BasicMethods for the same context. showBannerAd adds a 50-dp-high banner to the container,
 * starts its load and returns it so the caller can destroy it.
 */
package app.ads.billing;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * The second ad provider (Meta Audience Network): an interstitial shown as soon as it loads
 * (InterstitialListener), and the banner. The placement ids are placeholders.
 */
public final class FacebookAdLoader {
    static final String INTERSTITIAL_PLACEMENT_ID = "IMG_16_9_APP_INSTALL#INTERSTITIAL_PLACEMENT_ID";
    static final String BANNER_PLACEMENT_ID = "IMG_16_9_APP_INSTALL#BANNER_PLACEMENT_ID";

    private FacebookAdLoader() {
    }

    /** Loads an interstitial; InterstitialListener shows it and stamps lastAdShownAt. */
    public static void loadInterstitialAd(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context, INTERSTITIAL_PLACEMENT_ID);
        // The listener travels in the load config and gets the interstitial object too, because it
        // needs that object to show the ad once it has loaded.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialListener(context, interstitialAd, new BasicMethods(context)))
                .build());
    }

    /** Adds a banner to the container and loads it; the caller destroys it. */
    public static AdView showBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        return adView;
    }
}
