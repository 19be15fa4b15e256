// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: FirebaseDatabase (b = getInstance, a = set up its Repo c_4, c = goOffline), over the stand-in FirebaseDatabase.
package c.d.d.s;

import c.d.d.s.o.n;

import com.google.firebase.database.FirebaseDatabase;

public class f_2 {
    private static f_2 instance;
    public final FirebaseDatabase database;
    public n c_4;

    private f_2(FirebaseDatabase database) {
        this.database = database;
    }

    public static synchronized f_2 b() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        if (instance == null || instance.database != database) {
            instance = new f_2(database);
        }
        return instance;
    }

    public synchronized void a() {
        if (c_4 == null) {
            database.getReference();
            c_4 = new n(database);
        }
    }

    public void c() {
        database.goOffline();
    }
}
