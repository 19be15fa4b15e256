// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: the wrapper that makes a listener hear one value only (addListenerForSingleValueEvent).
package c.d.d.s;

public class h_2 implements k {
    final j query;
    final k listener;

    public h_2(j query, k listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void b(a_2 snapshot) {
        listener.b(snapshot);
    }

    @Override
    public void a(b_2 error) {
        listener.a(error);
    }
}
