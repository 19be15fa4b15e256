package app.realm.model;

@SuppressWarnings("unchecked")
public class PlainRealmObject extends RealmSchemaBase {

    /**
     * Passes null where DefaultRealmObject passes a column index map.
     */
    public PlainRealmObject(RealmBase realm) {
        super(realm, null);
    }
}
