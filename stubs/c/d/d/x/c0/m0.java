// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the parse context: b = field paths found in the data, c_4 = field transforms (none here); a() = the context to parse into.
package c.d.d.x.c0;

import c.d.d.x.e0.j;
import c.d.d.x.e0.r.d_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class m0 {
    public final p0 source;
    public final Set<j> b = new LinkedHashSet<>();
    public final List<d_2> c_4 = new ArrayList<>();

    public m0(p0 source) {
        this.source = source;
    }

    public m0 a() {
        return this;
    }
}
