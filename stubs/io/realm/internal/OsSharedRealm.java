// Stand-in carrier for Realm Java internals used by the Diary's inlined findAll passages (SubjectsViewModel, ExamsFragment, ...): the shared realm behind a Realm instance; its native pointer is a plain id.
package io.realm.internal;

import io.realm.Realm;

public final class OsSharedRealm {

    public final Realm realm;
    private final long nativePtr = Table.newPointer();

    public OsSharedRealm(Realm realm) {
        this.realm = realm;
    }

    public long getNativePtr() {
        return nativePtr;
    }
}
