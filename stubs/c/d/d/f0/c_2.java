// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: FirebaseStorage (a = getInstance, c = getReferenceFromUrl), over the stand-in FirebaseStorage.
package c.d.d.f0;

import com.google.firebase.storage.FirebaseStorage;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public h_2 c(String url) {
        return new h_2(FirebaseStorage.getInstance().getReferenceFromUrl(url));
    }
}
