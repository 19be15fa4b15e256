// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a document key: the stand-in DocumentReference it names.
package c.d.d.x.e0;

import com.google.firebase.firestore.DocumentReference;

public class g_2 {
    public final DocumentReference reference;

    public g_2(DocumentReference reference) {
        this.reference = reference;
    }
}
