// Stand-in for Realm Java's RealmObjectSchema (recovered code names it ObjectSchemaBase): the schema of one stored class.
package app.realm.model;

import app.realm.model.internal.ColumnInfoBase;
import app.realm.model.internal.fields.FieldPathDescriptor;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

public abstract class ObjectSchemaBase {

    public final Realm realm;
    public final RealmSchemaBase schema;
    public final Table table;
    public final ColumnInfoBase columnInfo;

    public ObjectSchemaBase(Realm realm, RealmSchemaBase schema, Table table, ColumnInfoBase columnInfo) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
        this.columnInfo = columnInfo;
    }

    public abstract FieldPathDescriptor addColumn(String columnName, RealmFieldType... allowedTypes);
}
