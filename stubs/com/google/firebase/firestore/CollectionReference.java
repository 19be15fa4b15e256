// Stand-in for Cloud Firestore's CollectionReference: a path under the in-memory store.
package com.google.firebase.firestore;

/**
 * There are no add(), get() or query methods here, all of which Firebase's CollectionReference
 * has.
 */
public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + "/ has an odd number");
        }
        return new DocumentReference(firestore, path + "/" + id);
    }

    /** document(id) under the short name BasicMethods's inlined write pipeline calls. */
    public c.d.d.x.f_2 a(String id) {
        return new c.d.d.x.f_2(firestore, document(id).path);
    }
}
