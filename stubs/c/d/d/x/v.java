// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the set options (a = merge, b = merge field mask); c_4 = a plain set.
package c.d.d.x;

import c.d.d.x.e0.r.c_2;

public final class v {
    public static final v c_4 = new v(false, null);

    public final boolean a;
    public final c_2 b;

    v(boolean a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
