package ui.dialog.items;

import android.content.Intent;
import android.net.Uri;

import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;

/**
 * A class, instances of which can be used as download listeners for the web view
 * on {@link WebViews}.
 *
 */
public final class WebDownloadListener implements android.webkit.DownloadListener {

    public final WebViews webViews;

    /**
     * Sole constructor, taking a reference to the owning {@link WebViews}.
     *
     * @param webViews the owning {@link WebViews}
     */
    public WebDownloadListener(WebViews webViews) {
        this.webViews = webViews;
    }

    /**
     * This implementation opens the download URL with a view intent.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The web view does not download itself; the URL goes to an app that handles ACTION_VIEW,
        // and with none, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        webViews.startActivity(intent);
    }
}
