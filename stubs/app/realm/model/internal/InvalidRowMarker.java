// Stand-in for Realm Java's io.realm.internal.InvalidRow (recovered code names it InvalidRowMarker): the row of a deleted object.
package app.realm.model.internal;

import io.realm.internal.UncheckedRow;

public final class InvalidRowMarker extends UncheckedRow {

    public static final InvalidRowMarker INSTANCE = new InvalidRowMarker();

    private InvalidRowMarker() {
        super(null, null, -1L);
    }
}
