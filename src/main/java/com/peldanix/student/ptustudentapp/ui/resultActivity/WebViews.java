/*
 * Hosts a WebView screen that opens the URL from the launching intent's "url" extra and shows a
 * banner ad picked by the stored "adPriority" preference. Load progress appears in the toolbar
 * title and in a modal dialog. onCreate wires the views and ad, then calls loadWebPage, which
 * reinstalls the WebView clients, settings and refresh listener before each load. setRetryBtn
 * repeats that load for the same url. The page client watches two fixed URLs to redirect the login
 * and sign-out pages, and onDestroy releases the banner and the latest dialog.
 */
package com.peldanix.student.ptustudentapp.ui.resultActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.billing.BannerAdLoader;
import app.ads.billing.BasicMethods;
import app.ads.billing.EmptyPlaceholder;
import app.ads.billing.FacebookAdLoader;

import com.facebook.ads.AdView;

import ui.dialog.items.WebRefreshListener;
import ui.dialog.items.WebDownloadListener;

import com.peldanix.student.ptustudentapp.R;

import java.util.HashMap;
import java.util.Objects;

public class WebViews extends AppCompatActivity {

    public EmptyPlaceholder helper = new EmptyPlaceholder();
    public LinearLayout noInternetLayout;
    public Intent intent;
    public String url;
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView toolbarTitle;
    public LinearLayout bannerContainer;
    public AdView bannerAd;
    public BasicMethods prefs;
    /** The loading dialog of the latest loadWebPage call. */
    public ProgressDialog progressDialog;

    public HashMap<String, String> params;
    public Toolbar toolbar;

    {
        params = new HashMap<>();
    }


    /**
     * Updates the view depending on the state of the connection. If the app is online, the webView is visible, else
     * it is not visible. A toast message is also shown when the app is offline.
     */
    public void updateConnectionView() {
        // A null result from getActiveNetworkInfo means there is no default network, so it counts
        // as offline. A network that is still connecting counts as online.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connectionStatus = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (connectionStatus) {
            webView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        } else {
            // Only visibility changes here. loadWebPage still goes on to call loadUrl, so the
            // hidden WebView attempts the load anyway.
            webView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only falls through to the dispatcher when there
        // is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_web_views);
        prefs = new BasicMethods(this);


        toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar. Its own title is hidden because
        // toolbarTitle shows the page title instead.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        intent = getIntent();
        // This is null when the intent has no "url" extra. SignIn.updateUI passes the exam site's
        // mobile root here.
        url = intent.getStringExtra("url");
        webView = findViewById(R.id.webview);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        swipeRefresh = findViewById(R.id.swipeContainer);
        toolbarTitle = findViewById(R.id.toolbar_title);
        bannerContainer = findViewById(R.id.banner_container);

        // The default "1" applies when the preference was never stored; it uses BannerAdLoader and
        // leaves bannerAd null. Any other value uses FacebookAdLoader and keeps the returned
        // AdView so onDestroy can destroy it.
        String adPriority = prefs.getPreference("adPriority", "1");
        if (adPriority.equals("1")) {
            BannerAdLoader.showBannerAd(this, bannerContainer);
        } else {
            bannerAd = FacebookAdLoader.showBannerAd(this, bannerContainer);
        }
        loadWebPage(url);

    }

    /**
     * Each call replaces the page client, chrome client, download listener and refresh listener
     * with new instances, so only the latest ones receive callbacks. loadUrl runs before the
     * chrome client is set, but both happen in the same main-thread turn, before any progress
     * callback is delivered.
     */
    public final void loadWebPage(String url) {
        updateConnectionView();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This stops the pull-to-refresh spinner for every finished page, whichever URL it
                // was.
                swipeRefresh.setRefreshing(false);
                // This is an exact string match on the login redirect. The WebView goes back to
                // the mobile root while the login URL opens in an external custom tab.
                if (url.equals("http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f")) {
                    view.loadUrl("http://m.ptuexam.com/");
                    // Open the login page in a custom tab, preferring Chrome when it is installed
                    Uri uri = Uri.parse(url);
                    Intent intentChrome = new Intent(Intent.ACTION_VIEW);
                    intentChrome.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    boolean chromeInstalled = false;
                    try {
                        // getPackageInfo throws when the package is absent, and any exception
                        // leaves chromeInstalled false.
                        WebViews.this.getPackageManager().getPackageInfo("com.android.chrome", 0);
                        chromeInstalled = true;
                    } catch (Exception e) {
                        // Chrome is not installed
                    }
                    // With Chrome present, the intent is pinned to that package. Otherwise the
                    // system chooses any handler for the VIEW intent.
                    if (chromeInstalled) {
                        if (!intentChrome.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle sessionBundle = new Bundle();
                            // A session extra holding a null binder marks the intent as a
                            // custom-tab request with no bound session.
                            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intentChrome.putExtras(sessionBundle);
                        }
                        intentChrome.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intentChrome.putExtras(new Bundle());
                        intentChrome.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        intentChrome.setPackage("com.android.chrome");
                    }
                    // These extras are also applied when Chrome is missing. When Chrome was found
                    // they rewrite the same values, and the hasExtra check keeps the session entry
                    // already present.
                    if (!intentChrome.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intentChrome.putExtras(sessionBundle);
                    }
                    intentChrome.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intentChrome.putExtras(new Bundle());
                    intentChrome.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // The data is the login URL that just finished loading, not the root loaded
                    // into the WebView.
                    intentChrome.setData(uri);
                    WebViews.this.startActivity(intentChrome, null);

                } else if (url.equals("http://m.ptuexam.com/SignOut.aspx")) {
                    Log.d("WebViewActivity", "after: onLoadResource: " + "http://m.ptuexam.com/");
                    view.loadUrl("http://m.ptuexam.com/");
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {

                Log.d("WebViewActivity", "before: onLoadResource: " + url);
                super.onLoadResource(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        // JavaScript and DOM storage are on for the site's pages, while file and content URL
        // access are off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        // Enable Local Storage
        webView.getSettings().setDomStorageEnabled(true);

        // A scale of 1 percent is raised to the smallest zoom allowed. With the wide viewport, the
        // page opens fully zoomed out.
        webView.setInitialScale(1);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(url);

        // Held in a one-element array so the anonymous client can reach it. Each loadWebPage call
        // creates its own dialog and dismisses the previous one.
        if (progressDialog != null) progressDialog.dismiss();
        final ProgressDialog[] mProgressDialog = {new ProgressDialog(this)};
        progressDialog = mProgressDialog[0];
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setWebChromeClient(new WebChromeClient() {
            // progress runs from 0 to 100 for the current navigation.
            public void onProgressChanged(WebView view, int progress) {
                // Show a waiting message in the toolbar while the page loads
                toolbarTitle.setText("Please Wait...");
                // Show the page title once loading finishes
                if (progress == 100) {
                    toolbarTitle.setText(webView.getTitle());
                }
                // Window progress spans 0 to 10000, so 45 becomes 4500 and 100 becomes 10000, the
                // value at which the bar fades out.
                WebViews.this.setProgress(progress * 100); //Make the bar disappear after URL is loaded
                mProgressDialog[0].setTitle("Loading...\n" + webView.getUrl());
                // A dialog shown for a finishing activity can fail with a window error. Repeated
                // show calls on a dialog already showing do nothing.
                if(!isFinishing())
                mProgressDialog[0].show();
                String progressVal = String.valueOf(progress);
                // For example, progress 45 gives "Please Wait 45 %".
                mProgressDialog[0].setMessage("Please Wait " + progressVal + " %");
                mProgressDialog[0].setCanceledOnTouchOutside(false);
                // Close the dialog once loading finishes
                if (progress == 100) {
                    // The dialog stays attached to this chrome client, so a later navigation in
                    // the same WebView shows it again.
                    mProgressDialog[0].dismiss();
                }
            }
        });
        // Pull-to-refresh gets the activity, so its listener can reach the WebView and url fields.
        swipeRefresh.setOnRefreshListener(new WebRefreshListener(this));
    }


    @Override
    public void onDestroy() {
        // Destroys the banner shown in onCreate (none when adPriority is "1").
        if (bannerAd != null) bannerAd.destroy();
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like Back, so it steps through WebView history before
        // leaving.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // This runs on every resume, before the superclass call.
        prefs.checkForAd(this);
        super.onResume();
    }

    /**
     * The View parameter fits a layout click handler. It reloads the url read in onCreate.
     */
    public void setRetryBtn(View view) {
        loadWebPage(url);
    }


}
