/*
 * Volley string request that carries a prepared body and a header map. PdfDownloadTask builds it
 * as a POST with a JSON body and a Content-Type header.
 */
package ui.dialog.items;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request subclass that posts a JSON body with the given headers to fetch a result PDF.
 */

public class PdfRequest extends StringRequest {
    public final String body;
    public final HashMap headers;

    public PdfRequest(PtuItemListDialog dialog,
                             int method,
                             String url,
                             Response.Listener listener,
                             Response.ErrorListener errorListener,
                             HashMap headers, String body) {
        super(method, url, listener, errorListener);
        this.headers = headers;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A null body sends no bytes; otherwise the string is encoded as UTF-8, matching the
        // charset in the Content-Type header that PdfDownloadClickListener sets.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is returned each call, so changes to it leave the stored headers untouched.
        HashMap params = new HashMap<>(headers);
        return params;
    }

}
