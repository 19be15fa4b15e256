// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: a PathIndex: order by the child at this path.
package c.d.d.s.q;

import c.d.d.s.o.l;

public class o {
    public final l path;

    public o(l path) {
        this.path = path;
    }
}
