// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: DataSnapshot (a() = its children, b() = key, c() = value; field a = its node, whose d has G() = child count and y(path) = a child node; field b = its reference).
package c.d.d.s;

import c.d.d.s.o.l;
import c.d.d.s.o.n;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 {
    public final Indexed a;
    public final d_2 b;
    final DataSnapshot snapshot;
    final n repo;

    public a_2(DataSnapshot snapshot, n repo) {
        this.snapshot = snapshot;
        this.repo = repo;
        this.a = new Indexed(new Node(snapshot));
        this.b = new d_2(repo, new l(snapshot.getRef().getPath().toString()));
    }

    public a a() {
        return new a(this);
    }

    public String b() {
        return snapshot.getKey();
    }

    public Object c() {
        return snapshot.getValue();
    }

    /** The children, in the snapshot's order. */
    public static class a implements Iterable<Object> {
        final a_2 parent;

        public a(a_2 parent) {
            this.parent = parent;
        }

        @Override
        public Iterator<Object> iterator() {
            List<Object> children = new ArrayList<>();
            for (DataSnapshot child : parent.snapshot.getChildren()) {
                children.add(new a_2(child, parent.repo));
            }
            return children.iterator();
        }
    }

    public static final class Indexed {
        public final Node d;

        Indexed(Node d) {
            this.d = d;
        }
    }

    public static final class Node {
        final DataSnapshot snapshot;

        Node(DataSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        public int G() {
            return (int) snapshot.getChildrenCount();
        }

        public Node y(l path) {
            return new Node(snapshot.child(path.toString()));
        }

        public boolean isEmpty() {
            return !snapshot.exists();
        }
    }
}
