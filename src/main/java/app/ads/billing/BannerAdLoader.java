/*
 * Loads Google Mobile Ads formats. loadRewardedAd fetches a rewarded ad asynchronously and, once
 * it arrives, shows it over the given Activity and writes the current time to the "user"
 * preferences as lastAdShownAt. showBannerAd builds a fixed-size banner, adds it to a container
 * and starts its load. Both methods are static and keep no state, so every call makes a fresh ad
 * request.
 */
package app.ads.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The first ad provider (Google Mobile Ads): a rewarded ad shown as soon as it loads (stamping
 * lastAdShownAt), and the banner. The ad unit ids are Google's published sample units.
 */
public final class BannerAdLoader {
    static final String REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";
    static final String BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";

    private BannerAdLoader() {
    }

    /** Loads a rewarded ad and shows it; context must be the Activity it is shown over. */
    public static void loadRewardedAd(Context context) {
        // The load runs asynchronously and nothing is shown if it fails; a second call made before
        // the first ad arrives starts a separate load.
        RewardedAd.load(context, REWARDED_AD_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The cast throws ClassCastException if context is not an Activity, for example an
                // application context; the reward callback only logs the amount.
                rewardedAd.show((Activity) context,
                        rewardItem -> Log.d("App Debug TAG", "onUserEarnedReward: " + rewardItem.getAmount()));
                // The cooldown counts from when the ad is shown, as InterstitialListener stamps it.
                context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                        .putString("lastAdShownAt", String.valueOf(System.currentTimeMillis())).apply();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves lastAdShownAt unchanged, so the cooldown is not restarted.
                Log.e("App Debug TAG", "Rewarded ad failed to load: " + loadAdError.getMessage());
            }
        });
    }

    /** Adds a banner to the container and loads it. */
    public static void showBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT);
        // The view is added before loadAd, so it is already in the container when the request
        // starts.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
