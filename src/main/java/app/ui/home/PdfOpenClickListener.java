/*
 * Click handler for a notice row: it loads the notice's link in a WebView created off screen,
 * hands PDF downloads to an external viewer, and sends other notices to a fixed login page in a
 * custom tab.
 */
package app.ui.home;

import android.view.View;
import android.webkit.WebView;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen.NoticeHost;

public final class PdfOpenClickListener implements View.OnClickListener {
    public final NoticeAdapter holder;
    public final int position;

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be the home screen's NoticeHost, and position must still
        // index screen.items.
        NoticeHost host = (NoticeHost) this.holder.listener;
        HomeScreen screen = host.homeScreen;
        // The progress indicator stays on until DownloadStartListener hides it, or is hidden at
        // once for non-PDF links.
        screen.setProgressVisible(Boolean.TRUE);
        WebView webView = new WebView(host.homeScreen);
        webView.loadUrl(host.homeScreen.items.get(this.position).link);
        // PDF links are handed to an external viewer once the download starts
        if (host.homeScreen.items.get(this.position).link.contains(".pdf")) {
            webView.setDownloadListener(new DownloadStartListener(host));
        } else {
            host.homeScreen.openCustomTab("http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f");
            host.homeScreen.setProgressVisible(Boolean.FALSE);
        }
    }

    public  PdfOpenClickListener(NoticeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
