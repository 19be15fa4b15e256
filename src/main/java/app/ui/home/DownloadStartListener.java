/*
 * WebView download listener that passes the download URL to an app able to view it, then hides the
 * home screen's progress indicator.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen.NoticeHost;

public class DownloadStartListener implements DownloadListener {
    public final NoticeHost host;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; user agent, content disposition, MIME type and length are ignored.
        Log.d("HomeScreen", "onDownloadStart: start");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
            host.homeScreen.startActivity(intent);
            host.homeScreen.setProgressVisible(false);
    }

    public DownloadStartListener(NoticeHost host) {
        this.host = host;
    }
}
