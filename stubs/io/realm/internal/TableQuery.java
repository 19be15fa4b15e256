// Stand-in carrier for Realm Java internals used by the Diary's inlined findAll passages (SubjectsViewModel, ExamsFragment, ...): a query over one table with no conditions.
package io.realm.internal;

import app.realm.model.internal.NativeResourceContext;

/**
 * Its a() has an empty body here, so it never throws, while Realm's validateQuery throws on an
 * invalid query.
 */
public class TableQuery {

    public final NativeResourceContext context;
    /** table */
    public final Table d;
    /** native pointer (an id) */
    public final long e;

    public TableQuery(NativeResourceContext context, Table table, long nativeQueryPtr) {
        this.context = context;
        this.d = table;
        this.e = nativeQueryPtr;
    }

    /** validateQuery: a query without conditions has nothing to be invalid. */
    public void a() {
    }
}
