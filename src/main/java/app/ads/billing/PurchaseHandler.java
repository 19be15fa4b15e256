package app.ads.billing;

import android.app.Activity;
import android.content.Context;

// SKELETON (foundation): the ads helper replaces it with the purchase screen.
public class PurchaseHandler {
    public Context context;
    public Activity activity;

    public PurchaseHandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
