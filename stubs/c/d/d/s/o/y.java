// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: the RepoManager instance (b).
package c.d.d.s.o;

public class y {
    public static final y b = new y();
}
