// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: the completion listener (a = onComplete).
package c.d.b.b.m;

public interface e_2<TResult> {
    void a(j<TResult> task);
}
