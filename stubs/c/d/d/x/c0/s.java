// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the client: c_4 = its queue; b() checks it is still running (the stand-in never shuts down).
package c.d.d.x.c0;

import c.d.d.x.h0.d_2;

public class s {
    public final d_2 c_4 = new d_2();

    /**
     * Never throws here; Firestore's client throws once terminated.
     */
    public void b() {
    }
}
