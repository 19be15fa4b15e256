package app.realm.model;

import app.realm.model.internal.ColumnIndexMap;

/**
 * Schema object tied to a realm and a column index map.
 */
public class DefaultRealmObject extends RealmSchemaBase {

    public DefaultRealmObject(RealmBase realm, ColumnIndexMap row) {
        super(realm, row);
    }
}
