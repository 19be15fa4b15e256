// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: the task that brings a Repo back online (goOnline).
package c.d.d.s.o;

public class x implements Runnable {
    final n repo;

    public x(n repo) {
        this.repo = repo;
    }

    @Override
    public void run() {
        repo.database.goOnline();
    }
}
