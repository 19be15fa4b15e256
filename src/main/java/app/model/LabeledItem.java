/*
 * Pairs a label with an optional code; the one-argument constructor leaves code null.
 */
package app.model;

public class LabeledItem {

    public String label;
    public String code;

    public LabeledItem(final String label) {
        this.label = label;
    }

    public LabeledItem(final String label, final String code) {
        this.label = label;
        this.code = code;
    }
}
