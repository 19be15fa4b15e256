// Stand-in for Meta Audience Network's AudienceNetworkActivity: the screen an interstitial is shown in; it shows nothing and closes.
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;

public class AudienceNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once here; Audience Network's screen shows the ad.
        finish();
    }
}
