/*
 * Read-only List view over native OsResults that turns each row into an element with
 * realm.getObject and the stored element class. Reads and size validate the realm first. Every
 * mutating List method throws UnsupportedOperationException, so contents change only through the
 * underlying results. get and both inner iterators share the same row-to-object conversion.
 * contains and size cast this to RealmResults, so they expect to run on that subclass.
 */
package app.realm.model;

import app.realm.model.internal.InvalidRowMarker;
import app.realm.model.internal.NativeResourceContext;
import app.realm.model.internal.ObjectProxy;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class RealmResultsList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    public final Realm realm;
    public final OsResults results;
    /**
     * The class that get and both iterators pass to realm.getObject for every element.
     */
    public final Class<E> elementClass;
    public final String className;

    public RealmResultsList(Realm realm, OsResults results, Class<E> clazz) {
        this.realm = realm;
        this.results = results;
        this.elementClass = clazz;
        // The only constructor leaves className null, and it is passed as null to every getObject
        // call.
        this.className = null;
    }

    /**
     * A linear scan that compares each element with equals, so its cost grows with the number of
     * results. It returns false without scanning when the results check fails, or when the object
     * is a proxy whose row is InvalidRowMarker.INSTANCE. For proxies such as ItemSingleProxy, a
     * match means the same realm path, table and row index.
     */
    @Override
    public boolean contains(Object object) {
        RealmResultsList<?> list = (RealmResults) this;
        list.realm.checkIfValid();
        if (list.results.h) {
            if (!(object instanceof ObjectProxy && ((ObjectProxy) object).getProxyState().row == InvalidRowMarker.INSTANCE)) {
                OsResults.Iterator<E> iterator = new RealmIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(object)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fetches the native row at location and wraps it in an UncheckedRow tied to the table's
     * context. No bounds check is made here, so location goes to the native call as given.
     */
    @Override
    public E get(int location) {
        realm.checkIfValid();
        Table table = results.g;
        long rowPointer = OsResults.nativeGetRow(results.d, location);
        NativeResourceContext context = table.e;
        return realm.getObject(elementClass, className, new UncheckedRow(context, table, rowPointer));
    }

    /**
     * Returns 0 when the results check fails.
     */
    @Override
    public int size() {
        RealmResultsList<?> list = (RealmResults) this;
        list.realm.checkIfValid();
        if (list.results.h) {
            long tableViewSize = results.size();
            // The native count is a long and is clamped rather than cast. For example, 3000000000
            // rows report 2147483647 instead of wrapping to -1294967296.
            return tableViewSize > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) tableViewSize;
        }
        return 0;
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public void add(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean add(E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean addAll(int index, Collection<? extends E> objects) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean addAll(Collection<? extends E> objects) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * Each call returns a fresh iterator that starts at the first result.
     */
    @Override
    public Iterator<E> iterator() {
        return new RealmIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new RealmListIterator(0);
    }

    /**
     * location is the index the iterator starts from. listIterator() passes 0.
     */
    @Override
    public ListIterator<E> listIterator(int location) {
        return new RealmListIterator(location);
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public E remove(int location) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @throws UnsupportedOperationException calling this method always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public E set(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * Walks the results and converts each row with the outer list's realm, elementClass and
     * className, the same way get does.
     */
    public class RealmIterator extends OsResults.Iterator<E> {

        public RealmIterator() {
            super(results);
        }

        @SuppressWarnings("unchecked")
        @Override
        public E convertRowToObject(UncheckedRow row) {
            return (E) realm.getObject(elementClass, className, row);
        }
    }

    /**
     * Does the same conversion as RealmIterator but moves in both directions, starting from the
     * given index.
     */
    public class RealmListIterator extends OsResults.ListIterator<E> {

        public RealmListIterator(int start) {
            super(results, start);
        }

        @SuppressWarnings("unchecked")
        @Override
        public E convertRowToObject(UncheckedRow row) {
            return (E) realm.getObject(elementClass, className, row);
        }
    }
}
