// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a merge: only the fields of the mask are written (or removed when the data lacks them), the others stay.
package c.d.d.x.e0.r;

import c.d.d.x.e0.g_2;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j extends e_2 {
    final c_2 mask;

    /**
     * This stub ignores the precondition and the transforms; Firestore's patch mutation keeps and
     * applies both.
     */
    public j(g_2 key, c.d.d.x.e0.m value, c_2 mask, k precondition, List<d_2> transforms) {
        super(key, value);
        this.mask = mask;
    }

    @Override
    public void apply() {
        Map<String, Object> merged = new HashMap<>();
        DocumentSnapshot current = key.reference.get().getResult();
        if (current.exists()) {
            merged.putAll(current.getData());
        }
        for (c.d.d.x.e0.j path : mask.a) {
            if (value.fields.containsKey(path.j())) {
                merged.put(path.j(), value.fields.get(path.j()));
            } else {
                merged.remove(path.j());
            }
        }
        key.reference.set(merged);
    }
}
