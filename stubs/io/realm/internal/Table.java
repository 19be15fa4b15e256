// Stand-in for Realm Java's io.realm.internal.Table: the table of one stored class of a realm (no native core here; pointers are plain ids).
package io.realm.internal;

import app.realm.model.internal.NativeResourceContext;

import java.util.concurrent.atomic.AtomicLong;

public class Table {

    private static final AtomicLong POINTERS = new AtomicLong();

    public final NativeResourceContext e;
    /** native pointer (an id) */
    public final long d = newPointer();
    /** the model class whose objects the table holds */
    public final Class<?> clazz;
    private final String name;

    public Table(NativeResourceContext context, String name, Class<?> clazz) {
        this.e = context;
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    /** A query over every row of this table. */
    public long nativeWhere(long nativeTablePtr) {
        // Here the argument is ignored and each call returns a new id, while Realm's native method
        // builds a query in the core.
        return newPointer();
    }

    static long newPointer() {
        return POINTERS.incrementAndGet();
    }
}
