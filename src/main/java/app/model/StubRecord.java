package app.model;

import app.realm.model.j0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * All three accessors always return null.
 */
public class StubRecord extends w
        implements j0 {

    /**
     * The unconditional cast throws ClassCastException unless this object is an n.
     */
    public StubRecord() {
        ((n) this).t();
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String l() {
        return null;
    }

}
