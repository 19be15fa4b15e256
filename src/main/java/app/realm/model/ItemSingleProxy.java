/*
 * Realm proxy for the ItemSingle table that reads two string columns, itemName and myDbRef, from a
 * live row. The static block describes the table's schema, ItemSingleColumnInfo resolves each
 * column's index from that schema, and injectObjectContext binds the proxy to a realm, row and
 * column info. Getters, equals, hashCode and toString all read proxyState or columnInfo, so
 * injectObjectContext must run before any of them. Equality is by row identity, not by field
 * values.
 */
package app.realm.model;

import app.model.EmptyTitleRecord;
import app.realm.model.internal.ColumnInfoBase;
import app.realm.model.internal.ObjectProxy;
import app.common.support.util.AppUtils;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

@SuppressWarnings("all")
public class ItemSingleProxy extends EmptyTitleRecord implements ObjectProxy, ItemSingleAccess {

    /**
     * Schema of the ItemSingle table, built once by the static initializer below.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    /**
     * Column indexes used by the getters; set by injectObjectContext from the context's column
     * info.
     */
    public ItemSingleColumnInfo columnInfo;

    /**
     * Realm, row and settings for this proxy. It is null until injectObjectContext runs, and once
     * set it stops any later rebinding.
     */
    public ObjectProxyState<EmptyTitleRecord> proxyState;

    /**
     * Holds each column's index, looked up once by name in the ItemSingle object schema, so that
     * reads need no lookup by name.
     */
    public static final class ItemSingleColumnInfo extends ColumnInfoBase {

        public long itemNameIndex;
        public long myDbRefIndex;
        public long maxColumnIndex;

        public ItemSingleColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemSingle");
            this.itemNameIndex = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.myDbRefIndex = addColumnDetails("myDbRef", "myDbRef", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field from one instance to another. An argument of another
         * ColumnInfoBase subclass fails the cast with ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final ItemSingleColumnInfo src = (ItemSingleColumnInfo) rawSrc;
            final ItemSingleColumnInfo dst = (ItemSingleColumnInfo) rawDst;
            dst.itemNameIndex = src.itemNameIndex;
            dst.myDbRefIndex = src.myDbRefIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    static {
        // The table name must match the one ItemSingleColumnInfo looks up, and 2 matches the two
        // properties added here.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemSingle", 2, 0);
        // By the builder's flags, itemName is the primary key and indexed but not required, so it
        // may hold null. myDbRef has no flags set.
        builder.addPersistedProperty("itemName", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("myDbRef", RealmFieldType.STRING, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    public ItemSingleProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    @SuppressWarnings("cast")
    public String getItemName() {
        // The realm is validated before the row is touched. The value can be null because the
        // column is not required.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.itemNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getMyDbRef() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.myDbRefIndex);
    }

    /**
     * Only the exact ItemSingleProxy class matches, not subclasses. It then compares the realm
     * file path, table name and row index, so two proxy instances on the same row of the same
     * realm file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> aClass = o.getClass();
        Class<?> aClass1 = ItemSingleProxy.class;
        if (aClass1 != aClass) return false;

        ItemSingleProxy aItemSingle = (ItemSingleProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aItemSingle.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aItemSingle.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aItemSingle.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Uses the same three values as equals in a 17/31 combination, and a null string adds 0, so
     * equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // This folds the long index into an int with an XOR of its halves. For example, 4294967297
        // gives 4294967296, which casts to 0, the same as index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Binds this proxy to the realm, row and column info held in Realm.OBJECT_CONTEXT. The
     * early return makes repeat calls no-ops, so a bound proxy is never rebound to another row.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final Realm.ObjectContext realmObjectContext = Realm.OBJECT_CONTEXT.get();
        this.columnInfo = (ItemSingleColumnInfo) realmObjectContext.columnInfo;
        this.proxyState = new ObjectProxyState<EmptyTitleRecord>(this);
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Checked first, so an invalid object yields fixed text without its row being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ItemSingle = proxy[");
        stringBuilder.append("{itemName:");
        // A null field is passed as the text "null". A getter whose value is not null runs twice.
        AppUtils.appendParts(stringBuilder, getItemName() != null ? getItemName() : "null", "}", ",", "{myDbRef:");
        return AppUtils.appendPartsAndBuild(stringBuilder, getMyDbRef() != null ? getMyDbRef() : "null", "}", "]");
    }
}
