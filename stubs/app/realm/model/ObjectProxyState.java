// Stand-in for Realm Java's ProxyState (recovered code names it ObjectProxyState): the realm and row a proxy is bound to.
package app.realm.model;

import io.realm.Realm;
import io.realm.internal.UncheckedRow;

import java.util.List;

public class ObjectProxyState<E> {

    public final E model;
    public boolean underConstruction = true;
    public Realm realm;
    public UncheckedRow row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;

    public ObjectProxyState(E model) {
        this.model = model;
    }
}
