// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the property list of one stored class.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    public final String className;
    public final List<String> propertyNames;

    OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = propertyNames;
    }

    /** Index of the last column. */
    public long getMaxColumnIndex() {
        return propertyNames.size() - 1;
    }

    public long getColumnIndex(String propertyName) {
        return propertyNames.indexOf(propertyName);
    }

    public static class Builder {
        private final String className;
        private final List<String> names = new ArrayList<>();

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        /**
         * Keeps only the name; the type and the key, index and required flags are dropped, as are
         * the builder's capacities.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            names.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, names);
        }
    }
}
