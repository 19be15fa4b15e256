/*
 * Callback that receives a changed object together with the set of its changed fields.
 */
package app.realm.model;

public interface ChangeListener<T> {

    void onChange(T object, FieldChangeSet changeSet);
}
