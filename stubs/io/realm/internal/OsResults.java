// Stand-in for Realm Java's io.realm.internal.OsResults: native query results; there is no native core here, so they are always empty.
package io.realm.internal;

import java.util.NoSuchElementException;

public class OsResults {

    /** loaded */
    public final boolean h = false;
    /** table */
    public final Table g;
    /** native pointer */
    public final long d = 0L;

    public OsResults(Table table) {
        this.g = table;
    }

    public long size() {
        return 0L;
    }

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
