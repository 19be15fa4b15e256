// Stand-in for Realm Java's io.realm.internal.UncheckedRow: one row of a table, by index (no native core here, so no cell values).
package io.realm.internal;

import app.realm.model.internal.NativeResourceContext;

public class UncheckedRow {

    private final Table table;
    private final long index;

    public UncheckedRow(NativeResourceContext context, Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public String getString(long columnIndex) {
        // This always throws here, while Realm's getString returns the cell's string from the
        // core.
        throw new UnsupportedOperationException("Rows are read through the stored objects; there is no native core.");
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }
}
