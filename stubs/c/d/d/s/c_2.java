// Stand-in carrier for Firebase Realtime Database internals used by MyApplication's inlined setPersistenceEnabled: the DatabaseException it throws.
package c.d.d.s;

import com.google.firebase.database.DatabaseException;

public class c_2 extends DatabaseException {
    public c_2(String message) {
        super(message);
    }
}
