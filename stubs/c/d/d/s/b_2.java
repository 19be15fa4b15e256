// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: DatabaseError.
package c.d.d.s;

import com.google.firebase.database.DatabaseError;

public class b_2 {
    public final DatabaseError error;

    public b_2(DatabaseError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return error.toString();
    }
}
