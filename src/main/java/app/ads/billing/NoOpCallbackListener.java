package app.ads.billing;

import c.d.b.b.a.x.b_2;
import c.d.b.b.a.x.c_2;

/** A listener that ignores the status it is given. */
public final class NoOpCallbackListener implements c_2 {
  @Override
  public void a(b_2 initializationStatus) {
    // no-op
  }
}
