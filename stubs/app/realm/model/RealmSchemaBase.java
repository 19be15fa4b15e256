// Stand-in for Realm Java's RealmSchema (recovered code names it RealmSchemaBase): the schema of one realm.
package app.realm.model;

import app.realm.model.internal.ColumnIndexMap;
import io.realm.Realm;

public abstract class RealmSchemaBase {

    public final Realm realm;
    public final ColumnIndexMap columnIndices;

    public RealmSchemaBase(Realm realm, ColumnIndexMap columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }
}
