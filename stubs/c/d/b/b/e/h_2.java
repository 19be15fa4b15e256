// Stand-in carrier for Play services internals used by AdvertisingIdTask's inlined advertising id look-up: Play services need repair (GooglePlayServicesRepairableException).
package c.d.b.b.e;

public class h_2 extends Exception {
    public final int a;

    public h_2(int connectionStatusCode, String message) {
        super(message);
        this.a = connectionStatusCode;
    }
}
