// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the client singleton holding the flag reader.
package c.d.b.b.h.a;

public class ik2 {
    public static final ik2 j = new ik2();

    public final k0 f = new k0();
}
