// Stand-in for Realm Java's RealmObjectSchema.SchemaConnector (recovered code names it SchemaConnection).
package app.realm.model;

public class SchemaConnection {

    public final RealmSchemaBase schema;

    public SchemaConnection(RealmSchemaBase schema) {
        this.schema = schema;
    }
}
