// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: the failure listener (c = onFailure).
package c.d.b.b.m;

public interface f_2 {
    void c(Exception e);
}
