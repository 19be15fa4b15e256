/*
 * Runs the home screen: a toolbar with a side drawer, tiles that open web pages or other
 * activities, a holiday PDF dialog, and a bottom sheet listing fetched notices. Notices follow one
 * path: onResume registers the receiver and calls fetchNotices, which starts NoticeFetchTask, and
 * the results come back through onNotificationsLoaded to fill the RecyclerView. The unread dot
 * depends on hasUnreadNotification, which the receiver flips on broadcasts before calling
 * invalidateOptionsMenu so onCreateOptionsMenu redraws the icon. onCreate must run before every
 * other method here, because they use the views and prefManager it assigns.
 */
package com.peldanix.student.ptustudentapp.ui.homeActivity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import app.ads.billing.BasicMethods;
import app.ads.billing.EmptyPlaceholder;
import app.ads.billing.FirestoreViewModel;
import app.ads.billing.NotificationCallback;
import app.ads.billing.PurchaseHandler;
import app.model.TripleRecord;
import app.ui.home.BottomSheetStateListener;
import app.ui.home.ConfigObserver;
import app.ui.home.DismissClickListener;
import app.ui.home.CloseDialogClickListener;
import app.ui.home.FileDownloadSuccessListener;
import app.ui.home.HolidayListener;
import app.ui.home.NavigationItemListener;
import app.ui.home.NoticeActionListener;
import app.ui.home.NoticeAdapter;
import app.ui.home.NoticeFetchTask;
import app.ui.home.OpenDrawerClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements NotificationCallback so that NoticeFetchTask, which is given this activity, can
 * deliver its results to onNotificationsLoaded.
 */
public class HomeScreen extends AppCompatActivity implements NotificationCallback {
    // View elements
    public FloatingActionButton fab;
    /**
     * Its state drives three behaviours: back handling, the connectivity refetch in the receiver,
     * and opening the sheet from the menu item or the "Notification" launch action.
     */
    public BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    public FirestoreViewModel viewModel;
    public FrameLayout bottomProgressLayout;
    public RecyclerView itemList;
    /**
     * Starts as an empty list in onCreate and is replaced by each fetched list; fetchNotices only
     * fetches while it is empty.
     */
    public List<TripleRecord> items;
    // Basic state variables
    public boolean backPressedOnce = false;
    public BasicMethods prefManager;
    public Context activityContext;
    public EmptyPlaceholder tabsHelper = new EmptyPlaceholder();
    public String userName;
    /**
     * Seeded from the "isUnreadNotification" preference in onCreate, then changed only by the
     * receiver's broadcasts; onCreateOptionsMenu reads it to show or hide the dot.
     */
    public boolean hasUnreadNotification = false;
    /**
     * Static, so it is shared by every instance: true from onCreate, onRestart or onResume until
     * onStop or onDestroy.
     */
    public static boolean isActive = false;

    /**
     * A single receiver handles all three actions registered in onResume: the two unread-state
     * broadcasts and connectivity changes.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("HomeScreen", "onReceive:intent " + intent.getAction());
            // Objects.equals lets a null action pass the first two checks without throwing.
            if (Objects.equals(intent.getAction(), "UNREAD_NOTIFICATION")) {
                hasUnreadNotification = true;
                // Invalidating the menu makes the system call onCreateOptionsMenu again, which
                // rebuilds the icon bitmap with the dot matching the new flag.
                invalidateOptionsMenu();
            } else if (Objects.equals(intent.getAction(), "NO_UNREAD_NOTIFICATION")) {
                hasUnreadNotification = false;
                invalidateOptionsMenu();
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("HomeScreen", "onNetworkActive: ");
                // Refetches on a network change only while the notice sheet is open and the
                // network is up; fetchNotices still skips if notices are already loaded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && prefManager.isNetworkAvailable()) {
                    fetchNotices();
                }
            }
        }
    };

    public DrawerLayout drawerLayout;
    // App version and receiver registration state
    public String appVersion = "1.1.5";
    /**
     * Pairs registration in onResume with unregistration in onPause, so the receiver is registered
     * once per resume and never unregistered when it is not registered.
     */
    public boolean isReceiverRegistered = false;
    /**
     * Only assigned in onCreate, so setProgressVisible must not run before then.
     */
    public FrameLayout progressBarLayout;

    public RelativeLayout topMessageLayout;
    public TextView topMessageTitle;
    public TextView topMessageBody;
    public ImageButton closeButton;
    public ImageView msgIcon;

    // This method opens a webpage in a custom tab
    public final void openCustomTab(String url) {
        // Convert the input URL string to a Uri object
        Uri uri = Uri.parse(url);

        // Create a new Intent to open the webpage
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Check if the Chrome browser is installed on the device
        boolean isChromeInstalled = false;

        // Set the toolbar color of the custom tab to be the accent color of the app
        Integer color = (getResources().getColor(R.color.colorAccent)) | (0xFF000000);

        // Show the page title in the custom tab
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // Try to get information about the Chrome browser app
        // If the app is not installed, catch the exception and do nothing
        try {
            // getPackageInfo throws when the package is absent, and the catch leaves
            // isChromeInstalled false, so the intent stays unbound to a package.
            getPackageManager().getPackageInfo("com.android.chrome", 0);
            isChromeInstalled = true;
        } catch (Exception e) {
        }

        // If Chrome is installed, set the package of the intent to the Chrome browser app
        if (isChromeInstalled) {
            // Set the custom tab session and extra options
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                // The session extra with a null binder marks the intent as a custom tab request
                // without a session; the hasExtra check keeps any existing value.
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }

            // Enable instant apps support for the custom tab
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            // Create a new bundle to set the toolbar color and other extras
            Bundle extras = new Bundle();
            if (color != null) {
                // The resource colour is ORed with 0xFF000000 to force a fully opaque alpha byte,
                // e.g. 0x00FF4081 becomes 0xFFFF4081.
                extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            }

            // Set the extras to the intent
            intent.putExtras(extras);

            // Use the default share state for the custom tab
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            // Set the package of the intent to the Chrome browser app
            intent.setPackage("com.android.chrome");
        }

        // Apply the custom tab session and extras for any browser
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // When the browser branch ran, the session extra is already present, so this block is
            // skipped and the puts below write the same keys and values again; otherwise these are
            // the only custom tab extras, and the system picks the handler for the VIEW intent.
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle extras = new Bundle();
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(extras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        // Set the data of the intent to the input URL
        intent.setData(uri);

        // Start the intent to open the webpage in a custom tab
        ContextCompat.startActivity(this, intent, null);
    }

    public final void showPdfView(File pdfFile, View dialogView) {
        Log.d("HomeScreen", "setPdfView: called");
        // dialogView must be the inflated holiday popup, because the viewer is looked up there by
        // R.id.holiday_pdf.
        PDFView pdfView = (PDFView) dialogView.findViewById(R.id.holiday_pdf);
        OnLoadCompleteListener loadListener = new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                Log.d("HomeScreen", "loadComplete: ");
            }
        };

        OnRenderListener renderListener = new OnRenderListener() {
            @Override
            public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
            }
        };

        // Configure the viewer for the file and load it
        PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
        // Both listeners only log or do nothing, so the caller hides any progress itself; the
        // viewer shows the file with swipe and double tap enabled and annotations off.
        configurator.enableAnnotationRendering(false);
        configurator.enableSwipe(true);
        configurator.enableDoubletap(true);
        configurator.onLoad(loadListener);
        configurator.onRender(renderListener);
        configurator.enableAntialiasing(true);
        configurator.load();
    }

    /**
     * Called with the fetched notices. It hides the sheet's progress and stores the first notice's
     * title under "MyTopNotification".
     */
    @Override
    public void onNotificationsLoaded(List<TripleRecord> items) {
        // Notify the BroadcastReceiver that there are no unread notifications
        setBottomProgressVisible(false);
        // The broadcast reaches this activity's own receiver only while it is registered between
        // onResume and onPause, which clears the dot and redraws the menu.
        sendBroadcast(new Intent("NO_UNREAD_NOTIFICATION"));

        // Set the items to be displayed in the RecyclerView
        this.items = items;
        // An empty list keeps items empty and sets no adapter, so the next fetchNotices call tries
        // again; a non-empty list stops further fetches.
        if (this.items.size() > 0) {

            // Store the title of the first notification in SharedPreferences
            prefManager.prefs.edit().putString("MyTopNotification", this.items.get(0).title).apply();

            // Set up the RecyclerView to display the notifications
            itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter receives the list, this activity as context, and a NoticeHost wrapping
            // this activity for its row and share clicks.
            itemList.setAdapter(new NoticeAdapter(this.items, HomeScreen.this, new NoticeHost(this)));
        }
    }

    /**
     * Back has two stages: it first closes an expanded sheet, and only otherwise works toward
     * leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // Back collapses an open sheet before it counts toward exiting.
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Example: a press at 0 ms shows the toast; a second press at 2000 ms reaches super
            // and exits; a press at 3500 ms finds the flag reset and shows the toast again.
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.backPressedOnce = true;
            Toast.makeText(this.activityContext, "Press again to exit", Toast.LENGTH_SHORT).show();

            // A Handler created with no argument posts to the looper of the calling thread, here
            // the main thread, so the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, or they return null.
        setContentView(R.layout.activity_home_screen);
        activityContext = this;
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(new NavigationItemListener(this));
        prefManager = new BasicMethods(activityContext);
        viewModel = new ViewModelProvider(this).get(FirestoreViewModel.class);
        new AppBarConfiguration.Builder().setOpenableLayout(drawerLayout);
        isActive = true;

        topMessageLayout = findViewById(R.id.topMessageLayout);
        topMessageTitle = findViewById(R.id.topMessageTitle);
        topMessageBody = findViewById(R.id.topMessageBody);
        closeButton = findViewById(R.id.close_button);
        msgIcon = findViewById(R.id.msg_icon);

        // Set selected property to enable marquee effect
        TextView textView1 = findViewById(R.id.fill_form_tv);
        TextView fill_form_tv = textView1;
        fill_form_tv.setSelected(true);

        TextView textView = findViewById(R.id.sample_paper_tv);
        TextView sample_paper_tv = textView;
        sample_paper_tv.setSelected(true);

        TextView textView2 = findViewById(R.id.calender_tv);
        TextView calender_tv = textView2;
        calender_tv.setSelected(true);

        // Initializing views
        progressBarLayout = findViewById(R.id.progress_bar_layout);

        fab = findViewById(R.id.fab);
        LinearLayout bottomSheet = findViewById(R.id.bottomSheet);
        // BottomSheetBehavior.from throws unless the bottom sheet's layout params carry a
        // BottomSheetBehavior, which the layout has to supply.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomProgressLayout = findViewById(R.id.bottom_progress_layout);

        LinearLayout linearLayout2 = findViewById(R.id.toggle_button_layout);
        LinearLayout toggleButtonLayout = linearLayout2;
        // The toggle row and its switch are both hidden on creation and are not shown anywhere in
        // this class.
        toggleButtonLayout.setVisibility(View.GONE);

        SwitchCompat toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setVisibility(View.GONE);

        itemList = findViewById(R.id.item_list);
        items = new ArrayList<>();

        // Get user name from BasicMethods
        userName = prefManager.getPreference("userName", "");

        // Get value of isUnreadNotification from BasicMethods
        hasUnreadNotification = prefManager.prefs.getBoolean("isUnreadNotification", false);

        // Collapse the bottom sheet of recyclerview menu at initial
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // BottomSheetStateListener gets this activity so it can react to sheet state changes, such
        // as expansion.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateListener(this));
        // Click listeners for the floating action button and the top message close button
        fab.setOnClickListener(new OpenDrawerClickListener(HomeScreen.this));
        // DismissClickListener gets this activity, giving it access to the top message views
        // assigned above.
        closeButton.setOnClickListener(new DismissClickListener(HomeScreen.this));

        // Obtain the intent that started this activity
        Bundle bundle = getIntent().getExtras();
        // Extras come from whatever launched the activity: "Notification" opens the notice sheet,
        // "Examination" opens the exam page, and any other value or missing extras do nothing.
        if (bundle != null) {
            // Get the "action" string from the bundle
            String action = bundle.getString("action");

            // Log the action string
            Log.d("HomeScreen", "checkForBundleData: " + action);
            if (action != null) {
                if (action.equals("Notification")) {
                    // If the action is "Notification", expand the bottom sheet
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (action.equals("Examination")) {
                    // If the action is "Examination", open the PTU examination web page in a custom tab
                    String examinationFormUrl = "http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f";
                    // This runs while the activity is still being created, so the custom tab opens
                    // on top of the home screen right away.
                    openCustomTab(examinationFormUrl);
                }
            }
        }
        // Observed with this activity as lifecycle owner, so ConfigObserver gets the "Initial
        // Check" document's values only while the activity is alive.
        viewModel.getDocument("Initial Check", "Initial Check").observe(this, new ConfigObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the notification icon as a bitmap from an inflated layout, so the dot's
        // visibility is fixed into the image each time the menu is recreated.
        getMenuInflater().inflate(R.menu.home_page, menu);
        MenuItem item = menu.findItem(R.id.action_notification);
        View view = LayoutInflater.from(this).inflate(R.layout.icon_notification_dot, null);
        view.setBackgroundResource(R.drawable.ic_notifications_black_24dp);
        View updateView = view.findViewById(R.id.count);
        if (hasUnreadNotification)
            updateView.setVisibility(View.VISIBLE);
        else
            updateView.setVisibility(View.GONE);
        // Measuring with UNSPECIFIED lets the view take its natural size and the layout call gives
        // it bounds; without both, the width and height stay zero and the drawing cache has
        // nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The cache is copied into a new bitmap before caching is turned off on the next line,
        // since turning it off releases the cached bitmap.
        Bitmap btm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        item.setIcon(new BitmapDrawable(getResources(), btm));
        MenuItem menuItem = menu.findItem(R.id.navigation_remove_ads);
        // A stored userType of "2" hides the remove-ads item; the default empty string leaves it
        // visible.
        if (prefManager.getPreference("userType", "").equals("2"))
            menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_remove_ads:
                // A new PurchaseHandler is created on each tap, with this activity passed as its
                // second argument, before the purchase flow starts.
                PurchaseHandler purchaseHandler = new PurchaseHandler(activityContext, this);
                purchaseHandler.initInAppPurchase();
                break;
            case R.id.action_share:
                prefManager.shareApp();
                break;
            case android.R.id.home:
                // The check and the open both use the start-side drawer.
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                else
                    this.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.action_notification:
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                break;
        }
        // Every case, handled or not, falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    public void setDrawerClicks(View v) {
        switch (v.getId()) {
            case R.id.instagram:
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/sample.profile/"));
                prefManager.context.startActivity(instagramIntent);
                break;
            case R.id.youtube:
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000"));
                prefManager.context.startActivity(youtubeIntent);
                break;
            case R.id.facebook:
                prefManager.actionFacebook(null);
                break;
            case R.id.ptu_weblink:
                String url = "https://www.ptu.ac.in";
                openCustomTab(url);
                break;
            case R.id.send_email:
                prefManager.sendEmail(userName);
                break;
        }
    }

    /**
     * The progress overlay is shown first and hidden by the final call once the switch finishes,
     * so it is visible only while this method runs.
     */
    public void viewClick(View v) {
        int id = v.getId();
        Log.d("HomeScreen", "viewClick: " + id);
        setProgressVisible(true);
        switch (id) {
            case R.id.sample_paper_view:
                String samplePaperUrl = "https://brpaper.com/";
                openCustomTab(samplePaperUrl);
                // The ad check runs after the tab is started, using this activity.
                prefManager.checkForAd(HomeScreen.this);
                break;

            case R.id.diary_view:
                Intent intent = new Intent(HomeScreen.this, Diary.class);
                startActivity(intent);
                break;

            case R.id.examination_form_view:
                String examFormUrl = "http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f";
                openCustomTab(examFormUrl);
                prefManager.checkForAd(HomeScreen.this);
                break;

            case R.id.result_view:
                // These two cases hide the overlay before starting their activity; the call after
                // the switch hides it again.
                setProgressVisible(false);
                Intent intent2 = new Intent(HomeScreen.this, WebViews.class);
                String resultPaperUrl = "http://m.ptuexam.com/";
                intent2.putExtra("url", resultPaperUrl);
                startActivity(intent2);
                break;

            case R.id.syllabus_view:
                setProgressVisible(false);
                Intent intent4 = new Intent(HomeScreen.this, SyllabusActivity.class);
                startActivity(intent4);
                break;

            case R.id.holiday_view:
                // Inflated with no parent, so the popup's views exist before the listener and
                // dialog below use them.
                View holidayPopupDialog = LayoutInflater.from(this).inflate(R.layout.holiday_calender_popup, null, false);
                TextView toolbarTitle = (TextView) holidayPopupDialog.findViewById(R.id.toolbar_title);
                toolbarTitle.setText("Holiday Calender");
                // Read the holiday data once from the realtime database
                DatabaseReference holidayReference = FirebaseDatabase.getInstance().getReference().child("PTU/Holiday");
                // A single-value listener reads "PTU/Holiday" once; HolidayListener gets the popup
                // view so it can fill it from the snapshot.
                holidayReference.addListenerForSingleValueEvent(new HolidayListener(HomeScreen.this, holidayPopupDialog));

                Button closeDialog = (Button) holidayPopupDialog.findViewById(R.id.close_button);
                // The dialog is created before its close button is wired, because
                // CloseDialogClickListener needs the dialog instance to dismiss.
                AlertDialog dialog1 = new AlertDialog.Builder(HomeScreen.this).create();
                dialog1.setView(holidayPopupDialog);
                closeDialog.setOnClickListener(new CloseDialogClickListener(this, dialog1));
                dialog1.show();
                break;
        }
        setProgressVisible(false);
    }

    /**
     * GONE also removes the overlay from layout, unlike INVISIBLE.
     */
    public void setProgressVisible(boolean show) {
        if (show)
            progressBarLayout.setVisibility(View.VISIBLE);
        else
            progressBarLayout.setVisibility(View.GONE);
    }

    public final void fetchNotices() {
        // Both conditions must hold: for example, a second onResume after a non-empty load finds
        // items not empty and does not fetch again.
        if (prefManager.isNetworkAvailable() && items.isEmpty()) {
            Log.d("HomeScreen", "NoticeParser: fetch announcement");
            setBottomProgressVisible(true);
            // The bottom progress stays visible until onNotificationsLoaded hides it when the task
            // delivers its results.
            new NoticeFetchTask(this).execute();
        }
    }

    public final void setBottomProgressVisible(Boolean show) {
        if (show)
            bottomProgressLayout.setVisibility(View.VISIBLE);
        else
            bottomProgressLayout.setVisibility(View.GONE);
    }

    /**
     * Caches the PDF under a public external directory and previews it; a cached file is shown at
     * once, otherwise a download starts for the single title handled below.
     */
    public final void storeAndPreviewPdf(String downloadUrl, String pdfTitle, View dialogView) {
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        // The path is the public directory "Sample Studio", then "PTU Student App", then pdfTitle;
        // subFolder is the PDF file itself, named by the title.
        File mainFolder = new File(Environment.getExternalStoragePublicDirectory("Sample Studio"), "PTU Student App");
        File subFolder = new File(mainFolder, pdfTitle);
        // mkdirs creates any missing parents too, so the download below has a directory to write
        // into.
        if (!mainFolder.exists())
            mainFolder.mkdirs();
        if (!subFolder.exists()) {
            // Only "Holiday Calender" triggers a download; any other title with no cached file
            // leaves the dialog unchanged.
            switch (pdfTitle) {
                case "Holiday Calender":
                    StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(downloadUrl);
                    Log.d("", "storeAndPreview: " + storageReference);
                    // getFile writes the download straight to subFolder;
                    // FileDownloadSuccessListener receives that file and the dialog view to show
                    // it.
                    FileDownloadTask task = storageReference.getFile(subFolder);
                    task.addOnSuccessListener(new FileDownloadSuccessListener(this, subFolder, dialogView));
                    // A failed download hides the dialog's progress bar and says so; nothing is
                    // retried until the method is called again.
                    task.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d("", "onFailure: " + e);
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(activityContext, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        } else {
            // A file already on disk is shown without any network use, and the progress bar is
            // hidden immediately.
            showPdfView(subFolder, dialogView);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The listener NoticeAdapter hands to its row and share clicks.
     */
    public static class NoticeHost implements NoticeActionListener {
        /**
         * Holds the activity so that NoticeAdapter's callbacks can reach it.
         */
        public final HomeScreen homeScreen;

        public NoticeHost(HomeScreen homeScreen) {
            this.homeScreen = homeScreen;
        }
    }

    /**
     * Closes the start-side drawer and returns true, which marks the item as handled and selected.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before super runs, so it reads false while teardown happens.
        HomeScreen.isActive = false;
        super.onDestroy();
        Log.d("HomeScreen", "onDestroy: ");
    }

    @Override
    public void onPause() {
        Log.d("HomeScreen", "onPause: ");
        if (this.isReceiverRegistered) {
            // A single unregisterReceiver call removes all three filter registrations made with
            // this receiver in onResume.
            unregisterReceiver(this.notificationReceiver);
            Log.d("HomeScreen", "onPause: unregisterReceiver");
            this.isReceiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Returning from a stop marks the activity active again before onStart and onResume run.
        HomeScreen.isActive = true;
        super.onRestart();
        Log.d("HomeScreen", "onRestart: ");
    }

    @Override
    public void onResume() {
        // The same receiver object is registered under three separate filters; the flag keeps this
        // block to once per resume.
        HomeScreen.isActive = true;
        if (!this.isReceiverRegistered) {
            registerReceiver(notificationReceiver, new IntentFilter("UNREAD_NOTIFICATION"));
            registerReceiver(notificationReceiver, new IntentFilter("NO_UNREAD_NOTIFICATION"));
            registerReceiver(notificationReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            Log.d("HomeScreen", "onResume: registerReceiver");
            isReceiverRegistered = true;
        }
        // Called on every resume, but fetchNotices skips the work when there is no network or
        // notices are already loaded.
        fetchNotices();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Cleared on stop, so the flag is false while the activity is no longer visible, until
        // onRestart sets it again.
        HomeScreen.isActive = false;
        super.onStop();
        Log.d("HomeScreen", "onStop: activity");
    }
}
