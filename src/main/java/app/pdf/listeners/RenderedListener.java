package app.pdf.listeners;

import android.util.Log;

import c.c.a.a.h.g_2;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the viewer so the page count reported at first render can be handed back to it.
 */
public final class RenderedListener implements g_2 {
    public final PDFView pdfView;

    public RenderedListener(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public final void a(int nbPages, float pageWidth, float pageHeight) {
        PDFView pdfView = this.pdfView;
        Log.d("PdfViewActivityTag", "onInitiallyRendered: ");
        pdfView.r(nbPages);
    }
}
