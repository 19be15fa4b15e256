// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: DatabaseReference (d = child, e = getKey, f = getParent, c = keepSynced).
package c.d.d.s;

import c.d.d.s.o.l;
import c.d.d.s.o.n;
import c.d.d.s.o.y0.m;

public class d_2 extends j {

    public d_2(n repo, l path) {
        super(repo, path, c.d.d.s.o.z0.j.i, false);
    }

    public d_2 d(String pathString) {
        if (b.isEmpty()) {
            m.b(pathString);
        } else {
            m.a(pathString);
        }
        return new d_2(a, b.p(new l(pathString)));
    }

    public String e() {
        return b.back();
    }

    public d_2 f() {
        l parent = b.parent();
        return parent == null ? null : new d_2(a, parent);
    }

    public void c(boolean keepSynced) {
        a.database.getReference(b.toString()).keepSynced(keepSynced);
    }

    @Override
    public String toString() {
        return b.toString();
    }
}
