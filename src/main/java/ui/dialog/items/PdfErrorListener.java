package ui.dialog.items;

import android.util.Log;

import c.a.c.p;
import c.a.c.t;

/**
 * An error listener implementation that can be used as a
 * default for network error listeners shared among multiple
 * {@link PtuItemListDialog}s.
 *
 * This particular implementation simply logs any error to {@link Log}.
 *
 */
public final class PdfErrorListener implements p.a_2 {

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
    public final void a(t error) {
        error.printStackTrace();
        Log.d("PtuItemListDialogTag", "onErrorResponse: " + error.getMessage());
    }
}
