package app.model;

import app.realm.model.n0;
import app.realm.model.w;
import d.c.w0.n;

/**
 * Holds four strings, each with a setter. d, k, n and r return title, subtitle, period and
 * summary.
 */
public class FullRecord extends w
        implements n0 {

    public String summary;
    public String title;
    public String subtitle;
    public String period;

    public FullRecord() {
        // t runs only when this object is also an n; otherwise the fields simply start null.
        if (this instanceof n) {
            ((n) this).t();
        }
    }

    @Override
    public String d() {
        return this.title;
    }

    @Override
    public String k() {
        return this.subtitle;
    }

    @Override
    public String n() {
        return this.period;
    }

    @Override
    public String r() {
        return this.summary;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPeriod(final String period) {
        this.period = period;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }
}
