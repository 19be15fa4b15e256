package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Both accessors always return null.
 */
public class EmptyRecord extends RealmObject {

    /**
     * The unconditional cast throws ClassCastException unless this object is an ObjectProxy.
     */
    public EmptyRecord() {
        ((ObjectProxy) this).injectObjectContext();
    }

    public String e() {
        return null;
    }

    public String s() {
        return null;
    }
}
