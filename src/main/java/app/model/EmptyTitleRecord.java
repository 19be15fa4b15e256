package app.model;

import app.realm.model.h0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * Both accessors always return null.
 */
public class EmptyTitleRecord extends w
        implements h0
{
    /**
     * The cast is unconditional, so construction throws ClassCastException unless this object is
     * an n.
     */
    public EmptyTitleRecord() {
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
}
