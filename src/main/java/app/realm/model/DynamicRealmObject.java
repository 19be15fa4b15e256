/*
 * Schema object bound to a realm, row, table and column info that builds field path descriptors
 * for its table, limited to chosen field types.
 */
package app.realm.model;

import app.realm.model.internal.ColumnInfoBase;
import app.realm.model.internal.fields.FieldPathDescriptor;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class DynamicRealmObject extends ObjectSchemaBase {
    public DynamicRealmObject(Realm realm, RealmSchemaBase row, Table table, ColumnInfoBase columnInfo) {
        super(realm, row, table, columnInfo);
    }

    /**
     * Each call makes a new SchemaConnection over the inherited schema. The allowed types become a
     * set, so repeated types collapse to one and passing none gives an empty set.
     */
    @Override
    public FieldPathDescriptor addColumn(String columnName, RealmFieldType... allowedTypes) {
        SchemaConnection schemaConnector = new SchemaConnection(schema);
        Table table = this.table;
        Pattern p = FieldPathDescriptor.PATTERN;
        FieldPathDescriptor columnConstraints = FieldPathDescriptor.create(schemaConnector, table, columnName,
                null, new HashSet<RealmFieldType>(Arrays.asList(allowedTypes)));
        return columnConstraints;
    }
}
