// Stand-in for Realm Java's io.realm.OrderedRealmCollection: a list of stored objects.
package io.realm;

import java.util.List;

/**
 * Adds no methods to List, unlike Realm Java's interface, which declares first, last, sort and
 * deleteFromRealm.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
