// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a set: the document becomes the given fields.
package c.d.d.x.e0.r;

import c.d.d.x.e0.g_2;

import java.util.List;

public class m extends e_2 {
    /**
     * Ignores precondition and transforms, unlike Firestore's mutation.
     */
    public m(g_2 key, c.d.d.x.e0.m value, k precondition, List<d_2> transforms) {
        super(key, value);
    }

    @Override
    public void apply() {
        key.reference.set(value.fields);
    }
}
