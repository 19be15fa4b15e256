// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a field mask (a = its field paths).
package c.d.d.x.e0.r;

import c.d.d.x.e0.j;

import java.util.Set;

public class c_2 {
    public final Set<j> a;

    public c_2(Set<j> a) {
        this.a = a;
    }
}
