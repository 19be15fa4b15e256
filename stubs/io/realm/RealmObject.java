// Stand-in for Realm Java's io.realm.RealmObject: base of stored model classes; knows the realm instance that saved or read it last.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;

    /**
     * Needs no write transaction here; Realm Java throws IllegalStateException when this is called
     * outside one.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        if (!realm.remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    /** An object not stored by a realm is valid (unmanaged); a stored one while it is in its store. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject && ((RealmObject) object).realm != null) {
            Realm realm = ((RealmObject) object).realm;
            return !realm.isClosed() && realm.contains(object);
        }
        return object != null;
    }
}
