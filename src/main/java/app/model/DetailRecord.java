package app.model;

import app.realm.model.l0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * c, f and p return title, subtitle and period.
 */
public class DetailRecord extends w
        implements l0 {

    public String period;
    public String title;
    public String subtitle;

    public DetailRecord() {
        // t runs only when this object is also an n; otherwise the constructor does nothing.
        if (this instanceof n) {
            ((n) this).t();
        }
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public String f() {
        return this.subtitle;
    }

    @Override
    public String p() {
        return this.period;
    }
}
