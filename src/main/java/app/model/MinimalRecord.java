package app.model;

import app.realm.model.v0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * a always returns null.
 */
public class MinimalRecord extends w
        implements v0 {

    /**
     * The unconditional cast throws ClassCastException unless this object is an n.
     */
    public MinimalRecord() {
        ((n) this).t();
    }

    @Override
    public String a() {
        return null;
    }
}
