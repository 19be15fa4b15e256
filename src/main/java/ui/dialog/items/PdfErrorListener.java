package ui.dialog.items;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The network error listener of one {@link PtuItemListDialog}'s PDF request.
 *
 * It logs the error to {@link Log} and hides the dialog's loader.
 *
 */
public final class PdfErrorListener implements Response.ErrorListener {

    public final PtuItemListDialog dialog;

    /**
     * Sole constructor.
     */
    public PdfErrorListener(PtuItemListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Logs the error's stack trace and message, and unblocks the dialog.
     *
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Log.d("PtuItemListDialogTag", "onErrorResponse: " + error.getMessage());
        dialog.showLoader(false);
    }
}
