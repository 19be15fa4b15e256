/*
 * Realm proxy for the ItemWithPdfLink table that reads three string columns, itemName, pdfLink and
 * myDbRef, from a live row. The static block describes the table's schema,
 * ItemWithPdfLinkColumnInfo turns column names into indexes, and injectObjectContext binds the
 * proxy to a realm, row and that column info. Every getter and equals, hashCode and toString go
 * through proxyState or columnInfo, so binding must come first. Two proxies are equal when they
 * point at the same row of the same realm file and table.
 */
package app.realm.model;

import app.model.StubRecord;
import app.realm.model.internal.ColumnInfoBase;
import app.realm.model.internal.ObjectProxy;
import app.common.support.util.AppUtils;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

@SuppressWarnings("all")
public class ItemWithPdfLinkProxy extends StubRecord implements ObjectProxy, ItemWithPdfLinkAccess {

    /**
     * Schema of the ItemWithPdfLink table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    /**
     * Indexes the getters read by; assigned in injectObjectContext.
     */
    public ItemWithPdfLinkColumnInfo columnInfo;

    /**
     * Realm, row and default-value settings. It stays null until injectObjectContext, which leaves
     * it unchanged on later calls.
     */
    public ObjectProxyState<StubRecord> proxyState;

    /**
     * Caches the index of each of the three columns, resolved by name from the ItemWithPdfLink
     * object schema.
     */
    public static final class ItemWithPdfLinkColumnInfo extends ColumnInfoBase {

        public long itemNameIndex;
        public long pdfLinkIndex;
        public long myDbRefIndex;
        public long maxColumnIndex;

        public ItemWithPdfLinkColumnInfo(OsSchemaInfo schemaInfo) {
            // 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemWithPdfLink");
            this.itemNameIndex = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.pdfLinkIndex = addColumnDetails("pdfLink", "pdfLink", objectSchemaInfo);
            this.myDbRefIndex = addColumnDetails("myDbRef", "myDbRef", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all three column indexes and maxColumnIndex. Both arguments must be
         * ItemWithPdfLinkColumnInfo, or the cast throws.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final ItemWithPdfLinkColumnInfo src = (ItemWithPdfLinkColumnInfo) rawSrc;
            final ItemWithPdfLinkColumnInfo dst = (ItemWithPdfLinkColumnInfo) rawDst;
            dst.itemNameIndex = src.itemNameIndex;
            dst.pdfLinkIndex = src.pdfLinkIndex;
            dst.myDbRefIndex = src.myDbRefIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    static {
        // The name must equal the one passed to getObjectSchemaInfo above, and 3 matches the
        // properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemWithPdfLink", 3, 0);
        // Flags make itemName the primary key and indexed while leaving it nullable. pdfLink and
        // myDbRef are plain nullable strings.
        builder.addPersistedProperty("itemName", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("pdfLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("myDbRef", RealmFieldType.STRING, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    public ItemWithPdfLinkProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    @SuppressWarnings("cast")
    public String getItemName() {
        // Validates the realm before reading. A null return means the nullable column holds no
        // value.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.itemNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPdfLink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.pdfLinkIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getMyDbRef() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.myDbRefIndex);
    }

    /**
     * Rejects any other class, subclasses included, then requires the same realm path, table name
     * and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> aClass = o.getClass();
        Class<?> aClass1 = ItemWithPdfLinkProxy.class;
        if (aClass1 != aClass) return false;

        ItemWithPdfLinkProxy aItemWithPdf = (ItemWithPdfLinkProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aItemWithPdf.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aItemWithPdf.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aItemWithPdf.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Mixes path, table name and row index with 17/31, counting null strings as 0, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the upper and lower halves folds the index to an int. For example, index
        // 4294967297 becomes 4294967296 and casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * No-op once proxyState is set. Otherwise it takes realm, row, column info and default-value
     * settings from Realm.OBJECT_CONTEXT, and the cast fails if that info belongs to another
     * class.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final Realm.ObjectContext realmObjectContext = Realm.OBJECT_CONTEXT.get();
        this.columnInfo = (ItemWithPdfLinkColumnInfo) realmObjectContext.columnInfo;
        this.proxyState = new ObjectProxyState<StubRecord>(this);
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    /**
     * Returns null if injectObjectContext has not run yet.
     */
    @Override
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text before any getter touches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ItemWithPdfLink = proxy[");
        stringBuilder.append("{itemName:");
        // Each null value is written as the text "null". A getter whose value is not null is
        // called twice, once for the test and once for the value.
        AppUtils.appendParts(stringBuilder, getItemName() != null ? getItemName() : "null", "}", ",", "{pdfLink:");
        AppUtils.appendParts(stringBuilder, getPdfLink() != null ? getPdfLink() : "null", "}", ",", "{myDbRef:");
        return AppUtils.appendPartsAndBuild(stringBuilder, getMyDbRef() != null ? getMyDbRef() : "null", "}", "]");
    }
}
