// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: a Repo of the stand-in database (l = run a task on it).
package c.d.d.s.o;

import com.google.firebase.database.FirebaseDatabase;

public class n {
    public final FirebaseDatabase database;

    public n(FirebaseDatabase database) {
        this.database = database;
    }

    public void l(Runnable task) {
        task.run();
    }
}
