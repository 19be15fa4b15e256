// Stand-in for Google Mobile Ads' InitializationStatus: the result handed to the initialization listener.
package com.google.android.gms.ads.initialization;

import c.d.b.b.a.x.b_2;

public interface InitializationStatus extends b_2 {
}
