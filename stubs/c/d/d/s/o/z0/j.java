// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: QueryParams (i = the default; g = the ordering index, the others carried as they are).
package c.d.d.s.o.z0;

public class j {
    public static final j i = new j();
    public Object a;
    public Object b;
    public Object c_4;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
