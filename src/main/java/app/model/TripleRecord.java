package app.model;

/**
 * Plain holder with no base class and no n check; fields are set once by the constructor.
 */
public class TripleRecord {

    public String title;
    public String subtitle;
    public String period;

    public TripleRecord(final String title,
                        final String subtitle,
                        final String period) {
        this.title = title;
        this.subtitle = subtitle;
        this.period = period;
    }
}
