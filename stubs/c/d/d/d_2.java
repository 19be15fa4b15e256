// Stand-in carrier for Firebase internals used by MyApplication's inlined topic subscription: the default app (FirebaseApp) that FirebaseMessaging.getInstance(app) is given.
package c.d.d;

public final class d_2 {
    private static final d_2 DEFAULT = new d_2();

    private d_2() {
    }

    /** The default app. */
    public static d_2 c() {
        return DEFAULT;
    }
}
