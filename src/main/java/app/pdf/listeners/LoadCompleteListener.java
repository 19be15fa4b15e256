package app.pdf.listeners;

import android.util.Log;

import c.c.a.a.h.c_2;

/**
 * Holds no state, so the one shared INSTANCE serves every caller. It only logs.
 */
public final class LoadCompleteListener implements c_2 {
    public static final LoadCompleteListener INSTANCE = new LoadCompleteListener();

    @Override
    public final void a(int nbPages) {
        Log.d("PdfViewActivityTag", "loadComplete: ");
    }
}
