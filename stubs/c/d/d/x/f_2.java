// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a DocumentReference of the stand-in store with its key (a) and its FirebaseFirestore (b); a(name) = collection(name).
package c.d.d.x;

import c.d.d.x.e0.g_2;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class f_2 extends DocumentReference {
    public final g_2 a;
    public final FirebaseFirestore b;

    public f_2(FirebaseFirestore firestore, String path) {
        super(firestore, path);
        a = new g_2(this);
        b = firestore;
    }

    public CollectionReference a(String collectionPath) {
        return collection(collectionPath);
    }
}
