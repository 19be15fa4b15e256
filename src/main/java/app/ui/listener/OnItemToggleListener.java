/*
 * Callbacks that report a position being selected or deselected.
 */
package app.ui.listener;

public interface OnItemToggleListener {

    void onItemSelected(final int position);

    void onItemDeselected(final int position);
}
