/*
 * Shared, stateless PDF load-complete callback that only writes a debug log line; it does not use
 * the page count it receives.
 */
package app.pdf.listeners;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class LoadCompleteListener implements OnLoadCompleteListener {
    public static final LoadCompleteListener INSTANCE = new LoadCompleteListener();

    @Override
    public final void loadComplete(int nbPages) {
        Log.d("PdfViewActivityTag", "loadComplete: ");
    }
}
