// Stand-in carrier for Realm Java internals used by the Diary's inlined findAll passages (SubjectsViewModel, ExamsFragment, ...): an empty ordering, so results keep the stored order.
package io.realm.internal.core;

public class DescriptorOrdering {

    /** native pointer: an empty ordering has no native descriptors */
    public final long d = 0L;
}
