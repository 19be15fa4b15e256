// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (recovered code names it ObjectProxy): a model bound to a stored row.
package app.realm.model.internal;

import app.realm.model.ObjectProxyState;

public interface ObjectProxy {

    void injectObjectContext();

    ObjectProxyState<?> getProxyState();
}
