package ui.dialog.items;

import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;

/**
 * A class, instances of which can be used as swipe refresh listeners for the SwipeRefreshLayout
 * on {@link WebViews}.
 *
 */
public final class WebRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public final WebViews webViews;

    /**
     * Sole constructor, taking a reference to the owning {@link WebViews}.
     *
     * @param webViews the owning {@link WebViews}
     */
    public WebRefreshListener(WebViews webViews) {
        this.webViews = webViews;
    }

    /**
     * This implementation hands the refresh to the owning {@link WebViews}.
     */
    @Override
    public final void onRefresh() {
        webViews.loadWebPage(webViews.url);
    }
}
