// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a write precondition; c_4 = none.
package c.d.d.x.e0.r;

public final class k {
    public static final k c_4 = new k();
}
