// Stand-in for Realm Java's io.realm.RealmQuery: equality filters over the stored objects of one class.
package io.realm;

import io.realm.internal.OsResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final Realm realm;
    /** the realm, under the name the inlined and() in SubjectsViewModel reads */
    public final Realm b;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** Realm.where, as the inlined passages make it (after realm.a()). */
    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.b = realm;
        this.clazz = clazz;
    }

    /**
     * Takes only String values; Realm Java also has overloads for other field types and a Case
     * argument.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** Conditions are joined with AND already. */
    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public E findFirst() {
        List<E> all = matches();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The results are fixed when findAll runs; Realm Java's results update as objects are added or
     * deleted.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, new OsResults(realm.schema.getTableInfo(clazz).table, matches()), clazz);
    }

    private List<E> matches() {
        realm.checkIfValid();
        List<E> out = new ArrayList<>();
        for (Object o : realm.table(clazz)) {
            boolean ok = true;
            for (int i = 0; i < fields.size() && ok; i++) {
                Object v = Realm.read(fields.get(i), o);
                ok = v == null ? values.get(i) == null : v.equals(values.get(i));
            }
            if (ok) {
                out.add(clazz.cast(realm.attach(o)));
            }
        }
        return out;
    }
}
