/*
 * After the PDF view first renders, logs the event and calls fitToWidth on the held view, passing
 * the page count from the callback.
 */
package app.pdf.listeners;

import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public final class RenderedListener implements OnRenderListener {
    public final PDFView pdfView;

    public RenderedListener(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public final void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        PDFView pdfView = this.pdfView;
        Log.d("PdfViewActivityTag", "onInitiallyRendered: ");
        pdfView.fitToWidth(nbPages);
    }
}
