/*
 * Schema object that hands its realm and column index map straight to RealmSchemaBase.
 */
package app.realm.model;

import app.realm.model.internal.ColumnIndexMap;
import io.realm.Realm;

public class DefaultRealmObject extends RealmSchemaBase {

    public DefaultRealmObject(Realm realm, ColumnIndexMap row) {
        super(realm, row);
    }
}
