// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a field transform (a = its field path).
package c.d.d.x.e0.r;

import c.d.d.x.e0.j;

public class d_2 {
    public final j a;

    public d_2(j a) {
        this.a = a;
    }
}
