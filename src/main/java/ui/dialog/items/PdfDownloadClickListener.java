package ui.dialog.items;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class, instances of which can be used as click listeners for the items of an
 * {@link ItemAdapter}; a click requests the PDF of the clicked item.
 *
 */
public final class PdfDownloadClickListener implements View.OnClickListener {

    /**
     * Position fixed when the row was bound; it indexes the config's item list on click.
     */
    public final int i;
    public final ItemAdapter owner;

    /**
     * Sole constructor, taking the owning adapter and the index of the clicked item.
     *
     * @param i the index of the relevant item
     * @param owner the owning {@link ItemAdapter}
     */
    public PdfDownloadClickListener(ItemAdapter owner, int i) {
        this.owner = owner;
        this.i = i;
    }

    @Override
    public final void onClick(View view) {
        ListConfig config = owner.config;
        PtuItemListDialog dialog = config.dialog;
        String apiUrl = config.apiUrl;
        ArrayList items = config.items;
        ViewGroup recyclerView = config.recyclerView;
        // Looked up in config.items, which PtuItemListDialog fills from the same list as the
        // adapter; an index outside it throws IndexOutOfBoundsException.
        String pdfLink = ((ResultItem) items.get(i)).pdfLink;
        View rootView = recyclerView.getRootView();
        HashMap headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        try {
            JSONObject object = new JSONObject();
            // Body is {"PDFLink": link}; with a null link, JSONObject.put removes the key, so an
            // empty object is sent.
            object.put("PDFLink", pdfLink);
            String requestBody = object.toString();
            Log.d("PtuItemListDialogTag", "downloadPdf:requestBody " + requestBody);
            // Posted to the root view so the request starts on the UI thread after this click
            // handler returns.
            rootView.post(new PdfDownloadTask(dialog, apiUrl, headers, requestBody, rootView));
        } catch (JSONException e) {
            Log.d("PtuItemListDialogTag", "downloadPdf:exp " + e.getMessage());
            e.printStackTrace();
        }
    }
}
