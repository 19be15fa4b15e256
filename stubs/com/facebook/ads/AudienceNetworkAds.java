// Stand-in for Meta Audience Network's AudienceNetworkAds: initialization succeeds at once (listener called on the main thread).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Always succeeds at once here, with a fixed result; Audience Network initializes in
            // the background and can report failure.
            initialized = true;
            InitListener l = listener;
            if (l != null) {
                InitResult result = new InitResult() {
                    @Override public boolean isSuccess() { return true; }
                    @Override public String getMessage() { return "Initialized"; }
                };
                new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(result));
            }
        }
    }
}
