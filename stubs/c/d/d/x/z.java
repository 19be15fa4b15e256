// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the data reader: a(data, context) copies the map's fields and records their paths in the context.
package c.d.d.x;

import c.d.d.x.c0.m0;
import c.d.d.x.e0.j;
import c.d.d.x.e0.m;

import java.util.HashMap;
import java.util.Map;

public class z {
    /**
     * Records only top-level keys; Firestore records nested leaf paths.
     */
    public m a(Map<String, ?> data, m0 context) {
        for (String key : data.keySet()) {
            context.b.add(new j(key));
        }
        return new m(new HashMap<>(data));
    }
}
