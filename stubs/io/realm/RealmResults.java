// Stand-in for Realm Java's io.realm.RealmResults: the objects a query matched when it ran.
package io.realm;

import app.realm.model.RealmResultsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E> extends RealmResultsList<E> {

    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        super(realm, null, clazz);
        this.rows = Collections.unmodifiableList(new ArrayList<>(rows));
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
