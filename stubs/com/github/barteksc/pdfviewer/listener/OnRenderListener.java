// Stand-in for AndroidPdfViewer 2.x OnRenderListener: told when the document is first drawn.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
