/*
 * Receives the Audience Network initialization result and logs its message under the
 * FBAudienceNetwork tag.
 */
package app.ads.billing;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceNetworkInitListener
        implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
