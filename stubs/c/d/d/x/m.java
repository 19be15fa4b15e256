// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the settings (b_2 = their builder: c = persistence enabled, b = cache size, a = build), handed on to the FirebaseFirestoreSettings stand-in.
package c.d.d.x;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

public class m extends FirebaseFirestoreSettings {
    m(b_2 builder) {
        super(builder);
    }

    public static class b_2 extends FirebaseFirestoreSettings.Builder {
        public boolean c = true;

        public b_2 b(long bytes) {
            setCacheSizeBytes(bytes);
            return this;
        }

        public m a() {
            setPersistenceEnabled(c);
            return new m(this);
        }
    }
}
