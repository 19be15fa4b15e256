// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a document's field values.
package c.d.d.x.e0;

import java.util.Map;

public class m {
    public final Map<String, Object> fields;

    public m(Map<String, Object> fields) {
        this.fields = fields;
    }
}
