package app.model;

import app.realm.model.r0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * Both accessors always return null.
 */
public class EmptyRecord extends w
        implements r0 {

    /**
     * The unconditional cast throws ClassCastException unless this object is an n.
     */
    public EmptyRecord() {
        ((n) this).t();
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String s() {
        return null;
    }
}
