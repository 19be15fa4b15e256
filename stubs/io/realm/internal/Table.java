// Stand-in for Realm Java's io.realm.internal.Table: a named table of a realm (no native core here).
package io.realm.internal;

import app.realm.model.internal.NativeResourceContext;

public class Table {

    public final NativeResourceContext e;
    private final String name;

    public Table(NativeResourceContext context, String name) {
        this.e = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
