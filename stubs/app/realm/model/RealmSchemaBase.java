// Stand-in for Realm Java's RealmSchema (recovered code names it RealmSchemaBase): the schema of one realm.
package app.realm.model;

import app.realm.model.internal.ColumnIndexMap;
import app.realm.model.internal.NativeResourceContext;
import io.realm.Realm;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public abstract class RealmSchemaBase {

    public final Realm realm;
    public final ColumnIndexMap columnIndices;
    private final Map<Class<?>, ObjectSchemaBase> classSchemas = new HashMap<>();

    public RealmSchemaBase(Realm realm, ColumnIndexMap columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    /** getSchemaForClass, under the name the inlined findAll passages call. */
    public ObjectSchemaBase b(Class<?> clazz) {
        return getTableInfo(clazz);
    }

    /** The schema of one stored class, with its table. */
    public ObjectSchemaBase getTableInfo(Class<?> clazz) {
        ObjectSchemaBase classSchema = classSchemas.get(clazz);
        // Any class gets a schema here, made on first request; Realm's schema holds only the
        // classes of its configuration.
        if (classSchema == null) {
            Table table = new Table(new NativeResourceContext(), clazz.getSimpleName(), clazz);
            classSchema = new DynamicRealmObject(realm, this, table, columnIndices == null ? null : columnIndices.byClass.get(clazz));
            classSchemas.put(clazz, classSchema);
        }
        return classSchema;
    }
}
