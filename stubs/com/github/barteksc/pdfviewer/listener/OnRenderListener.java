// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc): the listener told when the first page is laid out.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
