// Stand-in carrier for Firebase Realtime Database internals used by MyApplication's inlined setPersistenceEnabled: the instance's repo (c_4, set at first use) and config (b); the FirebaseDatabase stand-in is built on it.
package c.d.d.s;

import c.d.d.s.o.h_2;

import com.google.firebase.database.FirebaseDatabase;

public class f_2 {
    /** The repo: null until the database is first used. */
    public Object c_4;
    /** The database config. */
    public final h_2 b = new h_2();

    /** The instance of the running application. */
    public static FirebaseDatabase b() {
        return FirebaseDatabase.getInstance();
    }
}
