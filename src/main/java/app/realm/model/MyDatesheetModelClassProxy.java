/*
 * Realm proxy for the MyDatesheetModelClass table that reads three string columns, subjectName,
 * examDate and examTime, from a live row. The static block declares the table schema,
 * MyDatesheetModelClassColumnInfo resolves column indexes by name, and injectObjectContext
 * attaches the realm, row and column info. Getters and the identity methods all depend on that
 * binding, so it has to happen before they are used. Identity comes from the row's location, not
 * from the stored subject, date or time.
 */
package app.realm.model;

import app.model.DetailRecord;
import app.realm.model.internal.ColumnInfoBase;
import app.realm.model.internal.ObjectProxy;
import app.common.support.util.AppUtils;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

@SuppressWarnings("all")
public class MyDatesheetModelClassProxy extends DetailRecord implements ObjectProxy, MyDatesheetModelClassAccess {

    /**
     * Schema of the MyDatesheetModelClass table, built in the static initializer.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    /**
     * Index of each column on the row, taken from the object context on binding.
     */
    public MyDatesheetModelClassColumnInfo columnInfo;

    /**
     * Null until injectObjectContext binds the proxy. After that it is never replaced, because
     * that method returns early.
     */
    public ObjectProxyState<DetailRecord> proxyState;

    /**
     * Resolves the three column indexes once by name in the MyDatesheetModelClass object schema.
     */
    public static final class MyDatesheetModelClassColumnInfo extends ColumnInfoBase {

        public long subjectNameIndex;
        public long examDateIndex;
        public long examTimeIndex;
        public long maxColumnIndex;

        public MyDatesheetModelClassColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyDatesheetModelClass");
            this.subjectNameIndex = addColumnDetails("subjectName", "subjectName", objectSchemaInfo);
            this.examDateIndex = addColumnDetails("examDate", "examDate", objectSchemaInfo);
            this.examTimeIndex = addColumnDetails("examTime", "examTime", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index and maxColumnIndex between two instances of this class. Any other
         * subclass fails the cast.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final MyDatesheetModelClassColumnInfo src = (MyDatesheetModelClassColumnInfo) rawSrc;
            final MyDatesheetModelClassColumnInfo dst = (MyDatesheetModelClassColumnInfo) rawDst;
            dst.subjectNameIndex = src.subjectNameIndex;
            dst.examDateIndex = src.examDateIndex;
            dst.examTimeIndex = src.examTimeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    static {
        // Must use the same table name that the column info looks up, with 3 for the three
        // properties below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyDatesheetModelClass", 3, 0);
        // subjectName is flagged as primary key and indexed but may be null. examDate and examTime
        // carry no flags.
        builder.addPersistedProperty("subjectName", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("examDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("examTime", RealmFieldType.STRING, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    public MyDatesheetModelClassProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubjectName() {
        // The realm check runs before the row read. A null is returned as is, since the column is
        // not required.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.subjectNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getExamDate() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.examDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getExamTime() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.examTimeIndex);
    }

    /**
     * Only an exact MyDatesheetModelClassProxy can match. A match then needs the same realm path,
     * table name and row index, whatever the field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> aClass = o.getClass();
        Class<?> aClass1 = MyDatesheetModelClassProxy.class;
        if (aClass1 != aClass) return false;

        MyDatesheetModelClassProxy aMyDatesheetModelClass = (MyDatesheetModelClassProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aMyDatesheetModelClass.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aMyDatesheetModelClass.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aMyDatesheetModelClass.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same values equals compares, with 17/31, a null string adding 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Binds this proxy once, from Realm.OBJECT_CONTEXT. Calls after the first return at once, so
     * the proxy keeps its first row.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The cast below throws if the context's column info belongs to another class.
        final Realm.ObjectContext realmObjectContext = Realm.OBJECT_CONTEXT.get();
        this.columnInfo = (MyDatesheetModelClassColumnInfo) realmObjectContext.columnInfo;
        this.proxyState = new ObjectProxyState<DetailRecord>(this);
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
        // A fixed text is returned for an invalid object, so no getter reads an unusable row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyDatesheetModelClass = proxy[");
        stringBuilder.append("{subjectName:");
        // A null value appears as the text "null". A getter whose value is not null runs twice.
        AppUtils.appendParts(stringBuilder, getSubjectName() != null ? getSubjectName() : "null", "}", ",", "{examDate:");
        AppUtils.appendParts(stringBuilder, getExamDate() != null ? getExamDate() : "null", "}", ",", "{examTime:");
        return AppUtils.appendPartsAndBuild(stringBuilder, getExamTime() != null ? getExamTime() : "null", "}", "]");
    }
}
