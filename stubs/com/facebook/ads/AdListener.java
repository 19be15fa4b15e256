// Stand-in for Meta Audience Network's AdListener: told when an ad loads, fails, is clicked or counted.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
