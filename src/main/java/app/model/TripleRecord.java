package app.model;

/**
 * Plain holder with no base class; fields are set once by the constructor.
 */
public class TripleRecord {

    public String date;
    public String title;
    public String link;

    public TripleRecord(final String date,
                        final String title,
                        final String link) {
        this.date = date;
        this.title = title;
        this.link = link;
    }
}
