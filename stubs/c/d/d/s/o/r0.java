// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: a value-event registration (repo, listener, query spec).
package c.d.d.s.o;

import c.d.d.s.k;

public class r0 {
    public final n repo;
    public final k listener;
    public final c.d.d.s.o.z0.k spec;

    public r0(n repo, k listener, c.d.d.s.o.z0.k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
