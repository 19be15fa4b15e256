package app.model;

import app.realm.model.p0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * m, h and q return title, subtitle and period.
 */
public class SummaryRecord extends w
        implements p0 {

    public String period, title, subtitle;

    public SummaryRecord() {
        // t runs only when this object is also an n.
        if (this instanceof n) {
            ((n) this).t();
        }
    }

    @Override
    public String h() {
        return this.subtitle;
    }

    @Override
    public String m() {
        return this.title;
    }

    @Override
    public String q() {
        return this.period;
    }
}
