// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a write to one document of the stand-in store.
package c.d.d.x.e0.r;

import c.d.d.x.e0.g_2;
import c.d.d.x.e0.m;

public abstract class e_2 {
    final g_2 key;
    final m value;

    e_2(g_2 key, m value) {
        this.key = key;
        this.value = value;
    }

    public abstract void apply();
}
