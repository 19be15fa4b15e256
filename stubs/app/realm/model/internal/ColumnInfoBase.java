// Stand-in for Realm Java's io.realm.internal.ColumnInfo (recovered code names it ColumnInfoBase): column indices of one class.
package app.realm.model.internal;

import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfoBase {

    public final Map<String, Long> indices;

    public ColumnInfoBase(int mapSize) {
        this.indices = new HashMap<>(mapSize);
    }

    public long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getColumnIndex(internalName);
        indices.put(javaName, index);
        return index;
    }

    public abstract void copyColumnInfo(ColumnInfoBase src, ColumnInfoBase dst);
}
