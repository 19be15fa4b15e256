// Stand-in carrier for Google Sign-In internals used by SignInClickListener's inlined sign-in intent: the map from the client's implementation to the case that makes the intent.
package c.d.b.b.b.a.e;

public final class h_2 {
    public static final int[] a = {1, 2, 3};

    private h_2() {
    }
}
