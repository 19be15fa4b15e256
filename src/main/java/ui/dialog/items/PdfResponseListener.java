/*
 * Handles a successful PDF request. It hides the dialog's loader, reads the string field "d" from
 * the JSON response and hands it to PtuItemListDialog.displayPdf.
 */
package ui.dialog.items;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PdfResponseListener implements Response.Listener {

    public final PtuItemListDialog dialog;

    public PdfResponseListener(PtuItemListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        Log.d("TAGDebug", "onResponseOnResponse:pdf " + response);
        // Hidden before parsing, so a response that is not JSON or lacks "d" still unblocks the
        // dialog; the error is only printed.
        dialog.showLoader(false);
        String responseData;
        try {
            JSONObject jsnObj = new JSONObject(response);
            responseData = jsnObj.getString("d");
            Log.d("PtuItemListDialogTag", "responseData: " + responseData);
            dialog.displayPdf(responseData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
