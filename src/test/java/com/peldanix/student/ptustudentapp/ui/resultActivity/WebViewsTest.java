/*
 * Drives the WebViews activity under Robolectric, opened with ROOT in its "url" extra, and checks
 * page loading, the offline fallback, special URL handling, back navigation and the banner's
 * lifetime. Every test starts through open(), then reads the activity's public webView and
 * bannerAd fields. No real page ever loads, so tests call the WebView's registered clients and
 * listeners directly through ShadowWebView. They then check the last URL that was passed to
 * loadUrl.
 */
package com.peldanix.student.ptustudentapp.ui.resultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdView;
import com.peldanix.student.ptustudentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    private static final String ROOT = "http://m.ptuexam.com/";

    /**
     * Builds the activity with the "url" extra it reads and runs the full setup. It then idles the
     * main looper so work posted during creation has finished; without the idle, assertions could
     * read the activity before its first load.
     */
    private ActivityController<WebViews> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViews.class)
                .putExtra("url", ROOT);
        ActivityController<WebViews> controller = Robolectric.buildActivity(WebViews.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void loadsThePageWithItsTitleAndRefreshesOnPull() {
        WebViews activity = open().get();
        ShadowWebView web = shadowOf(activity.webView);
        // The first load must use the extra unchanged, with JavaScript on and the WebView visible,
        // and setup must leave exactly one ad view in the banner container.
        assertEquals(ROOT, web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());

        // Pushing a history entry gives the WebView a current page and so a title; reporting
        // progress 100 is when the toolbar title is expected to copy it. String.valueOf on both
        // sides lets the comparison run without a null check.
        web.pushEntryToHistory(ROOT + "Result.aspx");
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals(String.valueOf(activity.webView.getTitle()), String.valueOf(title.getText()));

        // Loading a blank page first makes the refresh check meaningful: a pull must load ROOT
        // again, not just leave the old URL in place. The layout has no getter for its listener,
        // so it is read from the private mListener field by reflection and invoked as a pull
        // would.
        activity.webView.loadUrl("about:blank");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertEquals(ROOT, web.getLastLoadedUrl());
    }

    @Test
    public void withoutNetworkShowsTheNoInternetLayoutAndRetryLoadsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored before the retry. With null
        // active network info the activity must hide the WebView, show the offline layout and
        // toast.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebViews activity = open().get();
        View noInternet = activity.findViewById(R.id.no_internet_layout);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // Restoring the network and blanking the page sets up the retry. The offline layout's
        // second child is the retry control, and clicking it must hide the layout and load ROOT
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.webView.loadUrl("about:blank");
        ((ViewGroup) noInternet).getChildAt(1).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(ROOT, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void loginReturnAndSignOutGoBackToTheRootAndDownloadsOpenTheirAddress() {
        WebViews activity = open().get();
        WebView webView = activity.webView;
        ShadowWebView web = shadowOf(webView);
        // A login page with a ReturnUrl query, once reported finished, must send the WebView back
        // to ROOT. It must also start an ACTION_VIEW intent carrying the login address, so the
        // login is opened outside this WebView.
        String login = "http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f";
        webView.loadUrl(login);
        web.getWebViewClient().onPageFinished(webView, login);
        assertEquals(ROOT, web.getLastLoadedUrl());
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(login, tab.getDataString());

        // Blanking first makes a finished SignOut page show up as a fresh load of ROOT.
        webView.loadUrl("about:blank");
        web.getWebViewClient().onPageFinished(webView, ROOT + "SignOut.aspx");
        assertEquals(ROOT, web.getLastLoadedUrl());

        // The download listener is expected to pass the file's address to another activity rather
        // than fetch it. The empty user agent and content disposition and the length of 10 are
        // arbitrary.
        web.getDownloadListener().onDownloadStart(ROOT + "Result.pdf", "", "", "application/pdf", 10);
        assertEquals(ROOT + "Result.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backWalksThePageHistoryBeforeLeaving() {
        WebViews activity = open().get();
        ShadowWebView web = shadowOf(activity.webView);
        // With history available, back must call goBack once and keep the activity; with no
        // history, back must finish it.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecondAdProviderBannerIsDestroyedWithThePage() {
        // Setting adPriority to "2" before launch selects the banner checked here. That banner
        // must be the container's first child, and taking the activity through pause, stop and
        // destroy must invalidate it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("adPriority", "2").commit();
        ActivityController<WebViews> controller = open();
        WebViews activity = controller.get();
        AdView banner = activity.bannerAd;
        assertEquals(banner, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0));
        controller.pause().stop().destroy();
        assertTrue(banner.isAdInvalidated());
    }
}
