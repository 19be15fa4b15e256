// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: a QuerySpec (path and params).
package c.d.d.s.o.z0;

import c.d.d.s.o.l;

public class k {
    public final l path;
    public final j params;

    public k(l path, j params) {
        this.path = path;
        this.params = params;
    }
}
