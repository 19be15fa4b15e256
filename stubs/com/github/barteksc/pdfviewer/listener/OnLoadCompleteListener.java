// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc): the listener told the page count once a document is opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
