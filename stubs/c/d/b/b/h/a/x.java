// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: a flag with its default value.
package c.d.b.b.h.a;

public class x<T> {
    public final String a;
    public final T b;

    public x(String name, T defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
