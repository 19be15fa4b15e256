// Stand-in for Realm Java's io.realm.internal.OsResults: the stored objects a query over one table matched, read from the realm's in-memory store when the results are made (no native core; pointers are plain ids).
package io.realm.internal;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public class OsResults {

    /** read (and left unused) by the inlined findAll passages */
    public static final int l = 0;

    /** loaded */
    public boolean h;
    /** table */
    public final Table g;
    /** native pointer (an id) */
    public final long d;
    private final List<Object> rows;

    /** Results of a query without conditions: every object the realm stores for the table's class. */
    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this(table, nativePtr, sharedRealm.realm.where(table.clazz.asSubclass(RealmModel.class)).findAll());
    }

    /** Results of a query that already ran (RealmQuery.findAll); they are loaded. */
    public OsResults(Table table, List<?> rows) {
        this(table, Table.newPointer(), rows);
        this.h = true;
    }

    private OsResults(Table table, long nativePtr, List<?> rows) {
        this.g = table;
        this.d = nativePtr;
        this.rows = Collections.unmodifiableList(new ArrayList<Object>(rows));
    }

    public List<Object> rows() {
        return rows;
    }

    public long size() {
        return rows.size();
    }

    /**
     * Ignores its arguments and only hands out a new id; no query is built or run.
     */
    public static long nativeCreateResults(long sharedRealmNativePtr, long queryNativePtr, long descriptorOrderingNativePtr) {
        return Table.newPointer();
    }

    /** The rows were read when the results were made, so there is nothing left to evaluate. */
    public static void nativeEvaluateQueryIfNeeded(long nativePtr, boolean wantsNotifications) {
    }

    /** No listeners are registered here; the results count as loaded from now on. */
    public void notifyChangeListeners(long nativeChangeSetPtr) {
        h = true;
    }

    /**
     * Always throws; Realm Java returns the native row pointer at that index.
     */
    public static long nativeGetRow(long nativePtr, int index) {
        throw new IndexOutOfBoundsException("No row " + index + ": there is no native core.");
    }

    public abstract static class Iterator<T> implements java.util.Iterator<T> {
        final OsResults results;
        int pos = -1;

        public Iterator(OsResults results) {
            this.results = results;
        }

        public abstract T convertRowToObject(UncheckedRow row);

        @Override
        public boolean hasNext() {
            return pos + 1 < results.size();
        }

        @Override
        public T next() {
            // Throws even while hasNext is true; Realm Java's iterator returns the next row
            // through convertRowToObject.
            throw new NoSuchElementException();
        }
    }

    public abstract static class ListIterator<T> extends Iterator<T> implements java.util.ListIterator<T> {

        public ListIterator(OsResults results, int start) {
            super(results);
            pos = start - 1;
        }

        @Override
        public boolean hasPrevious() {
            return pos >= 0;
        }

        @Override
        public T previous() {
            // Throws even while hasPrevious is true, as next does.
            throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
            return pos + 1;
        }

        @Override
        public int previousIndex() {
            return pos;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(T object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(T object) {
            throw new UnsupportedOperationException();
        }
    }
}
