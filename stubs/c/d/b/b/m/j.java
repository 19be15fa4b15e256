// Stand-in carrier for play-services-tasks internals used by BasicMethods's inlined Firestore write: the task type (q = isSuccessful).
package c.d.b.b.m;

public abstract class j<TResult> {
    public abstract boolean q();
}
