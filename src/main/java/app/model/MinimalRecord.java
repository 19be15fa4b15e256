package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * a always returns null.
 */
public class MinimalRecord extends RealmObject {

    /**
     * The unconditional cast throws ClassCastException unless this object is an ObjectProxy.
     */
    public MinimalRecord() {
        ((ObjectProxy) this).injectObjectContext();
    }

    public String a() {
        return null;
    }
}
