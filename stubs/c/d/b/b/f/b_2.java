// Stand-in carrier for Play services internals used by MyApplication's inlined Mobile Ads initialisation: the wrapper an object is handed to a service in.
package c.d.b.b.f;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
