// Stand-in carrier for Firebase Realtime Database internals used by MyApplication's inlined setPersistenceEnabled and the syllabus screen's inlined reads: the instance's repo (c_4, set at first use; a = bring it up), config (b) and c = goOffline; the FirebaseDatabase stand-in is built on it.
package c.d.d.s;

import c.d.d.s.o.h_2;
import c.d.d.s.o.n;

import com.google.firebase.database.FirebaseDatabase;

public class f_2 {
    /** The repo: null until the database is first used. */
    public n c_4;
    /** The database config. */
    public final h_2 b = new h_2();

    /** The instance of the running application. */
    public static FirebaseDatabase b() {
        return FirebaseDatabase.getInstance();
    }

    /** Brings the repo up, as the first use does. */
    public void a() {
        ((FirebaseDatabase) this).getReference();
    }

    public void c() {
        ((FirebaseDatabase) this).goOffline();
    }
}
