/*
 * Schema object tied to a realm, created with no row map.
 */
package app.realm.model;

import io.realm.Realm;

@SuppressWarnings("unchecked")
public class PlainRealmObject extends RealmSchemaBase {

    public PlainRealmObject(Realm realm) {
        super(realm, null);
    }
}
