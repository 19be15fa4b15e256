package ui.dialog.items;

import android.util.Log;
import android.view.View;

import com.android.volley.toolbox.Volley;

import java.util.HashMap;

/**
 * Posts the PDF request for an item, showing the loader while it runs.
 */
public final class PdfDownloadTask implements Runnable {

    public final String apiUrl;
    public final HashMap headers;
    public final String requestBody;
    public final View rootView;
    public final PtuItemListDialog dialog;

    @Override
    public final void run() {
        Log.d("PtuItemListDialogTag", "downloadPdf: inside post");
        String endPoint = "/DownloadPDFLink";
        // The path is appended as is: apiUrl "X" gives "X/DownloadPDFLink", so apiUrl must not end
        // with a slash.
        String url = apiUrl + endPoint;

        // Loader is shown before queuing and window touches stay blocked until PdfResponseListener
        // or PdfErrorListener hides it.
        dialog.showLoader(true);

        // method 1 is POST
        PdfRequest request = new PdfRequest(dialog, 1,
                url, new PdfResponseListener(dialog),
                new PdfErrorListener(dialog), headers, requestBody);

        Volley.newRequestQueue(rootView.getContext()).add(request);
    }

    public PdfDownloadTask(PtuItemListDialog dialog, String apiUrl, HashMap headers, String requestBody, View rootView) {
        this.dialog = dialog;
        this.apiUrl = apiUrl;
        this.headers = headers;
        this.requestBody = requestBody;
        this.rootView = rootView;
    }
}
