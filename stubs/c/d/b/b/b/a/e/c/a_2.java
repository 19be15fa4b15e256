// Stand-in carrier for Google Sign-In internals used by SignIn's inlined GoogleSignInOptions builder: an options extension (a: its type).
package c.d.b.b.b.a.e.c;

public class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
