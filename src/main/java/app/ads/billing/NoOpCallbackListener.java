package app.ads.billing;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** A listener that ignores the status it is given. */
public final class NoOpCallbackListener implements OnInitializationCompleteListener {
  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
    // no-op
  }
}
