// Stand-in carrier for Firebase Realtime Database internals used by MyApplication's inlined setPersistenceEnabled: the database config (g: persistence enabled, i: in use, no longer changeable).
package c.d.d.s.o;

public class h_2 {
    public boolean g;
    public boolean i;
}
