// Stand-in for Realm Java's io.realm.internal.fields.FieldDescriptor (recovered code names it FieldPathDescriptor): a checked field path.
package app.realm.model.internal.fields;

import app.realm.model.SchemaConnection;
import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Set;
import java.util.regex.Pattern;

public class FieldPathDescriptor {

    public static final Pattern PATTERN = Pattern.compile("\\.");

    public final Table table;
    public final String[] path;
    public final Set<RealmFieldType> validFinalColumnTypes;

    private FieldPathDescriptor(Table table, String[] path, Set<RealmFieldType> validFinalColumnTypes) {
        this.table = table;
        this.path = path;
        this.validFinalColumnTypes = validFinalColumnTypes;
    }

    public static FieldPathDescriptor create(SchemaConnection schema, Table table, String fieldDescription,
                                             Set<RealmFieldType> validInternalColumnTypes, Set<RealmFieldType> validFinalColumnTypes) {
        if (fieldDescription == null || fieldDescription.isEmpty()) {
            throw new IllegalArgumentException("Invalid query: field name is empty");
        }
        // Only empty input is rejected here: the path is split on dots and never checked against
        // the schema, unlike Realm, which rejects unknown fields.
        return new FieldPathDescriptor(table, PATTERN.split(fieldDescription), validFinalColumnTypes);
    }
}
