// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: the kind of user data being parsed.
package c.d.d.x.c0;

public enum p0 {
    Set, MergeSet
}
