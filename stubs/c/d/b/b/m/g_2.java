// Stand-in carrier for play-services-tasks internals used by the syllabus screen's inlined download: the success listener (b = onSuccess).
package c.d.b.b.m;

public interface g_2 {
    void b(Object result);
}
