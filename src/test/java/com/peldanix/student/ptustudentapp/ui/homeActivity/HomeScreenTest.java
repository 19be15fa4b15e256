/*
 * Covers HomeScreen under Robolectric. setUp writes two pages into a temporary folder: a
 * student-panel list with one undated menu row and two dated notices, and a notice board with one
 * dated row. It serves them through LoopbackServer, calls pointNoticeUrls, and stores an Initial
 * Check document in FirebaseFirestore with version 1.1.5, no message and adPriority 2. Tests start
 * the activity and wait for the notice list that a background task fills. They check sorting,
 * taps, the top-message card, the holiday PDF, tiles, the drawer and back handling. The server is
 * stopped after each test.
 */
package com.peldanix.student.ptustudentapp.ui.homeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;
import com.peldanix.student.ptustudentapp.ui.resultActivity.WebViews;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ui.home.DownloadStartListener;
import stubserver.LoopbackServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LoopbackServer server;
    private ActivityController<HomeScreen> controller;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        File pages = tmp.newFolder("pages");
        // The page has three list items: a bare menu link with no date spans, and two dated
        // notices linking to a PDF and to an .aspx page. Together with the notice-board row they
        // make the four rows the list expects.
        write(new File(pages, "frmStudentPanel.aspx"), "<ul><li><a href='x.aspx'>Menu</a></li>"
                + "<li><span class='day'>05</span><span class='month'>Mar</span><span class='year'>2024</span>"
                + "<span class='title'>Exam schedule</span><a href='http://127.0.0.1/n1.pdf'>d</a></li>"
                + "<li><span class='day'>12</span><span class='month'>Feb</span><span class='year'>2024</span>"
                + "<span class='title'>Revaluation</span><a href='http://127.0.0.1/reval.aspx'>d</a></li></ul>");
        // The header row yields no item, and the single data row carries the newest date, so it
        // sorts first.
        write(new File(pages, "Noticeboard.aspx"), "<table><tr><th>S.No</th><th>Notice</th><th>Date</th></tr>"
                + "<tr><td align='center'>1</td><td><a href='Notices/ds.pdf'>Datesheet</a></td><td align='center'>20/03/2024</td></tr></table>");
        server = LoopbackServer.start(pages);
        server.pointNoticeUrls();
        // By default isMessage is "0", which leaves the top-message card hidden; tests that need a
        // message or another version write the document again before starting.
        config("1.1.5", "0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void config(String appVersion, String isMessage) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("appVersion", appVersion);
        doc.put("isMessage", isMessage);
        doc.put("adPriority", "2");
        // Written with set, so each call replaces the whole document.
        FirebaseFirestore.getInstance().collection("Initial Check").document("Initial Check").set(doc);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets sheet and drawer animations finish. */
    private static void settle() {
        // The time is simulated, so nothing actually waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The drawer's slide moves on draw, which Robolectric doesn't do: step it by hand. */
    private void settleDrawer() {
        // 40 steps of 50 ms give 2 s of simulated time, and each computeScroll moves the drawer
        // one step, as a draw pass would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.drawerLayout.computeScroll();
        }
    }

    private void start() {
        start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
    }

    private void start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the notice load started
        // on resume is already under way when home is read.
        controller = Robolectric.buildActivity(HomeScreen.class, intent).setup();
        home = controller.get();
        idle();
    }

    /** Waits for the notice fetch (a background task) to hand its list to the screen. */
    private RecyclerView awaitNotices() throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.item_list);
        // Waits up to 200 × 25 ms, about 5 s, of real time, idling so the result posted back to
        // the main thread reaches items. The list is then laid out at 1000 × 3000 so every row has
        // a child view.
        for (int i = 0; i < 200 && home.items.isEmpty(); i++) {
            Thread.sleep(25);
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void noticesLoadOnResumeNewestFirstAndRowWithoutDateLast() throws Exception {
        start();
        RecyclerView list = awaitNotices();
        // Four rows: the three dated notices newest first, then the undated menu row last.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("20/03/2024", home.items.get(0).date);
        assertEquals("Datesheet", home.items.get(0).title);
        assertEquals("05/03/2024", home.items.get(1).date);
        assertEquals("12/02/2024", home.items.get(2).date);
        assertEquals("", home.items.get(3).date);
        // The newest notice's title is also saved under MyTopNotification.
        assertEquals("Datesheet", home.prefManager.prefs.getString("MyTopNotification", ""));
        assertEquals(View.GONE, home.findViewById(R.id.bottom_progress_layout).getVisibility());
        TextView title = list.getChildAt(0).findViewById(R.id.notice_title);
        assertEquals("Datesheet", title.getText().toString());
    }

    @Test
    public void noticeOpensPdfThroughDownloadOrElseLoginPage_andSharesTitle() throws Exception {
        start();
        RecyclerView list = awaitNotices();
        // Drains the queue of started activities so the next read sees only what the following
        // click starts; the same call appears before the other taps below.
        next();
        list.getChildAt(2).performClick(); // "Revaluation", not a PDF
        Intent login = next();
        // A notice that is not a PDF opens the login page instead of its own link.
        assertEquals("http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f", login.getDataString());
        list.getChildAt(1).performClick(); // "Exam schedule", a PDF: waits for the download to start
        // Nothing starts yet: the PDF opens only when a download start is reported, which the next
        // line does by hand with the notice's link and a PDF MIME type.
        assertNull(next());
        new DownloadStartListener(new HomeScreen.NoticeHost(home))
                .onDownloadStart(home.items.get(1).link, "", "", "application/pdf", 10);
        Intent pdf = next();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1/n1.pdf", pdf.getDataString());
        // The progress overlay is hidden again once the PDF intent is sent.
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar_layout).getVisibility());

        list.getChildAt(1).findViewById(R.id.share_notice).performClick();
        // The started intent is a chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Exam schedule", share.getStringExtra(Intent.EXTRA_TITLE));
        // The share text wraps the title in triple backticks.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("```Exam schedule```"));
    }

    @Test
    public void badgeFollowsPreferenceAndBroadcasts_bellOpensSheetAndLoads() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("isUnreadNotification", true).commit();
        // A bare create already reads isUnreadNotification from the preferences and sets the badge
        // flag, before any resume.
        assertTrue(Robolectric.buildActivity(HomeScreen.class).create().get().hasUnreadNotification);
        start();
        awaitNotices();
        // The idle delivers each broadcast to the screen's receiver, which toggles the badge flag.
        home.sendBroadcast(new Intent("NO_UNREAD_NOTIFICATION"));
        idle();
        assertFalse(home.hasUnreadNotification);
        home.sendBroadcast(new Intent("UNREAD_NOTIFICATION"));
        idle();
        assertTrue(home.hasUnreadNotification);

        // Clearing items makes awaitNotices wait for a fresh load instead of returning at once.
        home.items.clear();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.bottomSheetBehavior.getState());
        awaitNotices();
        assertEquals(4, home.items.size());
        assertFalse(home.hasUnreadNotification); // the loaded list broadcasts NO_UNREAD_NOTIFICATION
        home.items.clear();
        // With the sheet expanded, a connectivity broadcast triggers another load, seen as the
        // cleared items filling again.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // reloads while open
        awaitNotices();
        assertEquals(4, home.items.size());
    }

    @Test
    public void configShowsTopMessage_storesAdPriority_clickOpensTarget_closeHides() {
        Map<String, Object> msg = new HashMap<>();
        msg.put("title", "Hello");
        msg.put("body", "Body");
        msg.put("activity", "3");
        msg.put("action", "");
        msg.put("link", "");
        msg.put("iconLink", "");
        FirebaseFirestore.getInstance().collection("TopMessage").document("TopMessage").set(msg);
        config("1.1.5", "1");
        start();
        // The adPriority from the config document ends up in the app's preferences.
        assertEquals("2", home.prefManager.getPreference("adPriority", ""));
        assertEquals(View.VISIBLE, home.topMessageLayout.getVisibility());
        assertEquals("Hello", home.topMessageTitle.getText().toString());
        next();
        home.topMessageLayout.performClick();
        assertEquals(Diary.class.getName(), next().getComponent().getClassName());
        home.closeButton.performClick();
        assertEquals(View.GONE, home.topMessageLayout.getVisibility());
    }

    @Test
    public void topMessageWithoutTargetOrLinkOpensNothingOnClick() {
        Map<String, Object> msg = new HashMap<>();
        msg.put("title", "Hello");
        // Only title and body are set, so the card shows with no target and a click must start
        // nothing.
        msg.put("body", "Body");
        FirebaseFirestore.getInstance().collection("TopMessage").document("TopMessage").set(msg);
        config("1.1.5", "1");
        start();
        next();
        home.topMessageLayout.performClick();
        assertNull(next());
    }

    @Test
    public void configWithOtherVersionShowsUpdateCard_withPicassoIcon() {
        Map<String, Object> msg = new HashMap<>();
        msg.put("updateMsgTitle", "Update");
        msg.put("updateMsgBody", "New version");
        msg.put("updateLink", "https://example.invalid/app");
        msg.put("iconLink", server.baseUrl() + "/icon.png");
        FirebaseFirestore.getInstance().collection("UpdateMassage").document("UpdateMessage").set(msg);
        // A config version other than the default 1.1.5 shows the update card with this title, and
        // a click opens updateLink.
        config("1.1.6", "1");
        // Picasso's provider is created by hand so the icon at the loopback server's address can
        // be loaded.
        Robolectric.setupContentProvider(PicassoProvider.class);
        start();
        assertEquals("Update", home.topMessageTitle.getText().toString());
        next();
        home.topMessageLayout.performClick();
        assertEquals("https://example.invalid/app", next().getDataString());
    }

    @Test
    public void configWithoutMessageLeavesCardHidden() {
        start();
        assertEquals(View.GONE, home.topMessageLayout.getVisibility());
        assertEquals("2", home.prefManager.getPreference("adPriority", ""));
    }

    @Test
    public void holidayCalendarDownloadsAndShowsPdf() throws Exception {
        File db = tmp.newFolder("db");
        File storage = tmp.newFolder("storage");
        write(new File(db, "database.json"), "{\"PTU\":{\"Holiday\":{\"2024\":\"gs://bucket/Holiday/h.pdf\"}}}");
        write(new File(storage, "Holiday/h.pdf"), "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R] >> endobj\n"
                + "2 0 obj << /Type /Page >> endobj\n%%EOF\n");
        System.setProperty("firebase.database.dir", db.getPath());
        System.setProperty("firebase.storage.dir", storage.getPath());
        // A calendar saved earlier in public external storage is deleted, so the test cannot pass
        // on an old copy.
        new File(Environment.getExternalStoragePublicDirectory("Sample Studio"), "PTU Student App/Holiday Calender").delete();
        try {
            start();
            home.findViewById(R.id.holiday_view).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // Idles repeatedly so that work which posts further work to the main looper still
            // completes.
            for (int i = 0; i < 20; i++) idle();
            PDFView pdf = dialog.findViewById(R.id.holiday_pdf);
            // The stored file has one Page object, so one page is expected.
            assertEquals(1, pdf.getPageCount());
            assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());
            dialog.findViewById(R.id.close_button).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("firebase.database.dir");
            System.clearProperty("firebase.storage.dir");
        }
    }

    @Test
    public void tilesOpenTheirPages() {
        start();
        next();
        home.findViewById(R.id.sample_paper_view).performClick();
        // Each tile either opens a web address, checked through the data string, or starts an
        // in-app screen, checked through the component.
        assertEquals("https://brpaper.com/", next().getDataString());
        home.findViewById(R.id.examination_form_view).performClick();
        assertEquals("http://www.ptuexam.com/NewLogin.aspx?ReturnUrl=%2f", next().getDataString());
        home.findViewById(R.id.result_view).performClick();
        Intent result = next();
        assertEquals(WebViews.class.getName(), result.getComponent().getClassName());
        // Results open in WebViews, with the site passed in the url extra.
        assertEquals("http://m.ptuexam.com/", result.getStringExtra("url"));
        home.findViewById(R.id.syllabus_view).performClick();
        assertEquals(SyllabusActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.diary_view).performClick();
        assertEquals(Diary.class.getName(), next().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar_layout).getVisibility());
    }

    @Test
    public void drawerMenuAndFab() {
        start();
        shadowOf(home).clickMenuItem(android.R.id.home);
        settleDrawer();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        shadowOf(home).clickMenuItem(android.R.id.home); // closes the start drawer (S5)
        settleDrawer();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction returns true when the menu item was handled.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.drawer_home, 0));
        next();
        home.findViewById(R.id.ptu_weblink).performClick();
        assertEquals("https://www.ptu.ac.in", next().getDataString());
        home.findViewById(R.id.facebook).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        shadowOf(home).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        Menu menu = ((Toolbar) home.findViewById(R.id.custom_toolbar)).getMenu();
        // For the default user type the remove-ads item is visible; removeAdsHiddenForUserType2
        // covers type "2".
        assertTrue(menu.findItem(R.id.navigation_remove_ads).isVisible());
        home.fab.performClick();
        settle();
        // The FAB expands the bottom sheet, just as the bell does.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.bottomSheetBehavior.getState());
    }

    @Test
    public void removeAdsHiddenForUserType2() {
        // commit writes synchronously, so the user type is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("userType", "2").commit();
        start();
        Menu menu = ((Toolbar) home.findViewById(R.id.custom_toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.navigation_remove_ads).isVisible());
    }

    @Test
    public void backCollapsesSheetThenNeedsTwoPresses() {
        start();
        home.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        settle();
        home.onBackPressed();
        settle();
        // The first back press only collapses the expanded sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.bottomSheetBehavior.getState());
        // With the sheet collapsed, one press only shows a toast and a second press right after
        // finishes the screen.
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
