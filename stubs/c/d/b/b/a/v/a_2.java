// Stand-in carrier for Google Mobile Ads internals used by AdvertisingIdTask's inlined advertising id look-up: hands on to the AdvertisingIdClient stand-in (a_3: the info, a its id).
package c.d.b.b.a.v;

import android.content.Context;

import c.d.b.b.e.g_2;
import c.d.b.b.e.h_2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        /** The advertising id. */
        public final String a;
        /** Whether ad tracking is limited. */
        public final boolean b;

        public a_3(String id, boolean limitAdTracking) {
            this.a = id;
            this.b = limitAdTracking;
        }
    }

    /** The advertising id info (a blocking call, not on the main thread). */
    public static a_3 b(Context context) throws g_2, h_2, IOException {
        AdvertisingIdClient.Info info;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            throw new g_2(e.errorCode);
        } catch (GooglePlayServicesRepairableException e) {
            throw new h_2(e.getConnectionStatusCode(), e.getMessage());
        }
        return new a_3(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
