// Stand-in for Realm Java's io.realm.RealmFieldType: the field types a schema names (the models here only use strings).
package io.realm;

/**
 * Only these constants, without the native type values that Realm Java's enum carries.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
