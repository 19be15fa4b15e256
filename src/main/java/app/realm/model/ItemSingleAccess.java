/*
 * Read access to an item's name and its database reference string.
 */
package app.realm.model;

public interface ItemSingleAccess {
    String getItemName();

    String getMyDbRef();
}
