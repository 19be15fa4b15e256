/*
 * Receives the callbacks of one interstitial ad and links it to the ad cooldown. A loaded ad is
 * shown immediately and its time is saved under lastAdShownAt in the shared "user" prefs, which
 * isAdCooldownOver reads. A failed load falls back to BannerAdLoader.loadRewardedAd, and the other
 * callbacks only log.
 */
package app.ads.billing;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    public final Context context;
    public final InterstitialAd interstitialAd;
    public final BasicMethods basicMethods;

    public InterstitialListener(Context context, InterstitialAd facebookInterstitialAds, BasicMethods basicMethods) {
        this.context = context;
        this.interstitialAd = facebookInterstitialAds;
        this.basicMethods = basicMethods;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Ad displayed callback
        Log.e("App Debug TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Ad dismissed callback
        Log.e("App Debug TAG", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error callback
        BannerAdLoader.loadRewardedAd(context);
        Log.e("App Debug TAG", "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("App Debug TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad

        interstitialAd.show();

        // The time is saved as a String of epoch millis because getPreference reads with getString
        // and isAdCooldownOver parses it with Long.parseLong.
        String currentTimestamp = String.valueOf(System.currentTimeMillis());
        // Save the timestamp to shared preferences
        basicMethods.prefs.edit().putString("lastAdShownAt", currentTimestamp).apply();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("App Debug TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("App Debug TAG", "Interstitial ad impression logged!");
    }

}
