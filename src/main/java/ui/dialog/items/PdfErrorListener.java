package ui.dialog.items;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * An error listener implementation that can be used as a
 * default for network error listeners shared among multiple
 * {@link PtuItemListDialog}s.
 *
 * This particular implementation simply logs any error to {@link Log}.
 *
 */
public final class PdfErrorListener implements Response.ErrorListener {

    /**
     * Shared instance of this class.
     */
    public static final PdfErrorListener INSTANCE = new PdfErrorListener();

    /**
     * Sole constructor.
     */
    public PdfErrorListener() {
    }

    /**
     * This implementation simply logs the error's stack trace and message.
     *
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Log.d("PtuItemListDialogTag", "onErrorResponse: " + error.getMessage());
    }
}
