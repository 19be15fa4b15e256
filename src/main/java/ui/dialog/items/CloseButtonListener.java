package ui.dialog.items;

import android.util.Log;
import android.view.View;

/**
 * A class, instances of which can be used as click listeners for the close button on a
 * {@link PtuItemListDialog}.
 *
 */
public final class CloseButtonListener implements View.OnClickListener {

    public final PtuItemListDialog dialog;

    /**
     * Sole constructor, taking a reference to the owning {@link PtuItemListDialog}.
     *
     * @param dialog the owning {@link PtuItemListDialog}
     */
    public CloseButtonListener(PtuItemListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This implementation closes the dialog.
     */
    @Override
    public final void onClick(View view) {
        Log.d("PtuItemListDialogTag", "closeButton: clicked");
        dialog.getDialog().dismiss();
    }
}
