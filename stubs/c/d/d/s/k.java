// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: ValueEventListener (b = onDataChange, a = onCancelled).
package c.d.d.s;

public interface k {
    void b(a_2 snapshot);

    void a(b_2 error);
}
