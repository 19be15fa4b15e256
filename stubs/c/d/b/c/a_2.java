// Stand-in carrier for Play services' internal precondition helper used by BasicMethods's inlined Firestore write: z checks an argument is not null.
package c.d.b.c;

public final class a_2 {
    public static <T> T z(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
