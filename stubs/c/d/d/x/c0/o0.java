// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the parsed data: a = fields, b = field mask (null for a plain set), c = transforms.
package c.d.d.x.c0;

import c.d.d.x.e0.m;
import c.d.d.x.e0.r.c_2;
import c.d.d.x.e0.r.d_2;

import java.util.List;

public class o0 {
    public final m a;
    public final c_2 b;
    public final List<d_2> c;

    public o0(m a, c_2 b, List<d_2> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
