/*
 * Read access to an item's name, PDF link and database reference.
 */
package app.realm.model;

public interface ItemWithPdfLinkAccess {
    String getItemName();

    String getPdfLink();

    String getMyDbRef();
}
