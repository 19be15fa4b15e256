package app.ads.billing;

import android.content.Context;

// SKELETON (foundation): the ads helper replaces it.
public class BannerAdLoader {
    public static void loadRewardedAd(Context context) {
    }
}
