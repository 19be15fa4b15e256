package c.d.b.c;

import android.content.Context;

// SKELETON (foundation): the ads helper joins the second ad provider's helper it stands for.
public class a_2 {
    public static void d1(Context context) {
    }
}
