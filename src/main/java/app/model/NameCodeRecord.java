package app.model;

import app.realm.model.t0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * c and j return name and code. Each field also has a setter.
 */
public class NameCodeRecord extends w
        implements t0 {

    public String name;
    public String code;

    public NameCodeRecord() {
        // t runs only when this object is also an n; otherwise the fields start null.
        if (this instanceof n) {
            ((n) this).t();
        }
    }

    @Override
    public String c() {
        return this.name;
    }

    @Override
    public String j() {
        return this.code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
