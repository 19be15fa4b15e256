package app.model;

import app.realm.model.f0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * Holds title, period and subtitle. d, g and i return title, subtitle and period.
 */
public class SubjectRecord extends w
        implements f0 {

    public String title;
    public String period;
    public String subtitle;

    public SubjectRecord() {
        // t runs only when this object is also an n.
        if (this instanceof n) {
            ((n) this).t();
        }
    }

    @Override
    public String d() {
        return this.title;
    }

    @Override
    public String g() {
        return this.subtitle;
    }

    @Override
    public String i() {
        return this.period;
    }
}
