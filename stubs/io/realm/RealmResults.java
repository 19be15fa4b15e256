// Stand-in for Realm Java's io.realm.RealmResults: the objects a query matched when it ran.
package io.realm;

import app.realm.model.RealmResultsList;
import io.realm.internal.OsResults;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E> extends RealmResultsList<E> {

    /** The realm and the results again, under the names the inlined findAll passages read. */
    public final Realm d_5;
    public final OsResults g;
    private final List<E> rows;

    @SuppressWarnings("unchecked")
    public RealmResults(Realm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
        this.d_5 = realm;
        this.g = results;
        this.rows = (List<E>) results.rows();
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return rows.get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return rows.size();
    }

    @Override
    public boolean contains(Object object) {
        realm.checkIfValid();
        return rows.contains(object);
    }

    @Override
    public Iterator<E> iterator() {
        // Unlike get and size, iterating never checks whether the realm is closed; Realm Java's
        // iterators throw then.
        return rows.iterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return rows.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return rows.listIterator(location);
    }
}
