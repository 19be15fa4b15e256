// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: Query (repo a, path b, params c_4 whose g is the ordering; b() = its spec; a(registration) = add the listener, once for an h_2), answered by the stand-in Query.
package c.d.d.s;

import c.d.d.s.o.l;
import c.d.d.s.o.n;
import c.d.d.s.o.r0;
import c.d.d.s.q.o;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class j {
    public final n a;
    public final l b;
    public final c.d.d.s.o.z0.j c_4;
    public final boolean d;

    public j(n repo, l path, c.d.d.s.o.z0.j params, boolean orderByCalled) {
        this.a = repo;
        this.b = path;
        this.c_4 = params;
        this.d = orderByCalled;
    }

    public c.d.d.s.o.z0.k b() {
        return new c.d.d.s.o.z0.k(b, c_4);
    }

    public void a(r0 registration) {
        Query query = a.database.getReference(b.toString());
        if (c_4.g instanceof o) {
            query = query.orderByChild(((o) c_4.g).path.toString());
        }
        final k listener = registration.listener;
        ValueEventListener bridge = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listener.b(new a_2(snapshot, a));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.a(new b_2(error));
            }
        };
        if (listener instanceof h_2) {
            query.addListenerForSingleValueEvent(bridge);
        } else {
            query.addValueEventListener(bridge);
        }
    }
}
