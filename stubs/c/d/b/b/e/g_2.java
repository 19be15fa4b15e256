// Stand-in carrier for Play services internals used by AdvertisingIdTask's inlined advertising id look-up: Play services not available (GooglePlayServicesNotAvailableException).
package c.d.b.b.e;

public class g_2 extends Exception {
    public final int a;

    public g_2(int errorCode) {
        this.a = errorCode;
    }
}
