// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the mediation adapter creator (there are no mediation adapters here).
package c.d.b.b.h.a;

public class ya {
}
