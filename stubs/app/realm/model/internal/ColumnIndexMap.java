// Stand-in for Realm Java's io.realm.internal.ColumnIndices (recovered code names it ColumnIndexMap): column info by class.
package app.realm.model.internal;

import java.util.HashMap;
import java.util.Map;

public class ColumnIndexMap {

    public final Map<Class<?>, ColumnInfoBase> byClass = new HashMap<>();
}
