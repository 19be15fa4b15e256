// Stand-in for Realm Java's ObjectChangeSet (recovered code names it FieldChangeSet): which fields of an object changed.
package app.realm.model;

public interface FieldChangeSet {

    String[] getChangedFields();

    boolean isDeleted();
}
