// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: OnProgressListener (a = onProgress).
package c.d.d.f0;

public interface f_2 {
    void a(Object snapshot);
}
