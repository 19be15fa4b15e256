package com.peldanix.student.ptustudentapp.ui.syllabusActivity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NameCodeRecord;

import com.github.barteksc.pdfviewer.PDFView;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyllabusActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private File storage;

    @Before
    public void setUp() throws Exception {
        File db = tmp.newFolder("db");
        storage = tmp.newFolder("storage");
        System.setProperty("firebase.database.dir", db.getPath());
        System.setProperty("firebase.storage.dir", storage.getPath());
        // Courses are listed by their "type" child, not by name; "Sem 3" holds its own "type" key.
        String json = "{'PTU':{'Syllabus':{'MCA':{'type':'1','Sem 1':{'type':'1'}},"
                + "'B Tech':{'type':'2','Sem 3':{'type':'1',"
                + "'LAB':{'type':'0','Part A':{'type':'1'}},"
                + "'DATA STRUCTURES':{'SubjectCode':'BTCS301','pdfLink':'gs://b/Syllabus/BTCS301.pdf','type':'1'},"
                + "'DIGITAL':{'SubjectCode':'BTES301','pdfLink':'gs://b/Syllabus/none.pdf','type':'2'}}}}}}";
        Files.write(new File(db, "database.json").toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n%");
        while (pdf.length() < 20000) {
            pdf.append('x');
        }
        File source = new File(storage, "Syllabus/BTCS301.pdf");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), pdf.append("\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        storedFile("BTCS301").delete();
        storedFile("BTES301").delete();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.dir");
        System.clearProperty("firebase.storage.dir");
    }

    private static File storedFile(String code) {
        return new File(Environment.getExternalStoragePublicDirectory("Example Studio"), "PTU Student App/" + code);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SyllabusActivity launch() {
        SyllabusActivity activity = Robolectric.buildActivity(SyllabusActivity.class).setup().get();
        idle();
        return activity;
    }

    private static List<View> cards(SyllabusActivity a) {
        RecyclerView list = a.itemList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.item_name)).getText().toString();
    }

    private static List<String> shown(SyllabusActivity a) {
        List<String> names = new ArrayList<>();
        for (View card : cards(a)) {
            names.add(name(card));
        }
        return names;
    }

    private static void tap(SyllabusActivity a, String shownName) {
        for (View card : cards(a)) {
            if (name(card).equals(shownName)) {
                card.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(shownName + " not shown in " + shown(a));
    }

    @Test
    public void browseListsEachLevelByTypeGoesDeeperAndBackUp() {
        SyllabusActivity a = launch();
        assertEquals(Arrays.asList("MCA", "B Tech"), shown(a));

        tap(a, "B Tech");
        assertEquals("B Tech", a.toolbarTitle.getText().toString());
        assertEquals(Arrays.asList("Sem 3"), shown(a));

        tap(a, "Sem 3");
        // The "type" key is not drawn; names with a subject code are shown with the code.
        assertEquals(Arrays.asList("LAB", "Data structures", "Digital"), shown(a));
        assertEquals("BTCS301", ((TextView) cards(a).get(1).findViewById(R.id.item_code)).getText().toString());

        a.onBackPressed();
        idle();
        assertEquals(Arrays.asList("Sem 3"), shown(a));
        a.onBackPressed();
        idle();
        assertEquals(Arrays.asList("MCA", "B Tech"), shown(a));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nodeWithoutPdfLinkIsALevelNotALeaf() {
        SyllabusActivity a = launch();
        tap(a, "B Tech");
        tap(a, "Sem 3");
        tap(a, "LAB");
        assertEquals(Arrays.asList("Part A"), shown(a));
        assertFalse(storedFile("BTCS301").exists());
    }

    @Test
    public void subjectPdfDownloadsWithProgressIsShownAndOpensFromStoreNextTime() throws Exception {
        SyllabusActivity a = launch();
        tap(a, "B Tech");
        tap(a, "Sem 3");
        final List<String> progress = new ArrayList<>();
        a.progressText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                progress.add(s.toString());
            }
        });

        tap(a, "Data structures");
        assertEquals(Arrays.asList("40%", "81%", "100%"), progress);
        File stored = storedFile("BTCS301");
        assertEquals(new File(storage, "Syllabus/BTCS301.pdf").length(), stored.length());
        assertEquals(1, ((PDFView) a.findViewById(R.id.pdf_View)).getPageCount());
        assertEquals(View.GONE, a.progressLayout.getVisibility());
        assertEquals("Sem 3", a.currentRef.getKey());

        // The second open reads the stored file: the object is gone and nothing is downloaded.
        new File(storage, "Syllabus/BTCS301.pdf").delete();
        progress.clear();
        ShadowToast.reset();
        tap(a, "Data structures");
        assertTrue(progress.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.GONE, a.progressLayout.getVisibility());
    }

    @Test
    public void failedDownloadShowsToastAndKeepsNoFile() {
        SyllabusActivity a = launch();
        tap(a, "B Tech");
        tap(a, "Sem 3");
        tap(a, "Digital");
        assertEquals("Failed to open file please try another subject", ShadowToast.getTextOfLatestToast());
        assertFalse(storedFile("BTES301").exists());
    }

    @Test
    public void deniedStoragePermissionOffersRetryOrHome() {
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        SyllabusActivity a = launch();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(101, request.requestCode);

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        a.onRequestPermissionsResult(101, request.requestedPermissions, denied);
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Give Permission", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(request, shadow.getLastRequestedPermission());
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);

        a.onRequestPermissionsResult(101, request.requestedPermissions, denied);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(HomeScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toggleSavesThePlaceAndAddPutsTheListedSubjectsInMySubjects() {
        // Signed in: the Firestore record goes under the user's email.
        app.getSharedPreferences("user", 0).edit().putString("email", "student@example.com").commit();
        SyllabusActivity a = launch();
        tap(a, "B Tech");
        tap(a, "Sem 3");
        assertEquals(View.VISIBLE, a.toggleButtonLayout.getVisibility());

        a.toggleButton.performClick();
        SharedPreferences prefs = app.getSharedPreferences("user", 0);
        assertEquals("/PTU/Syllabus/B Tech/Sem 3", prefs.getString("myRef", null));
        assertEquals("true", prefs.getString("isChecked", null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("All subjects are Added Successfully", ShadowToast.getTextOfLatestToast());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("MySubjectTable.realm")
                .schemaVersion(1L).deleteRealmIfMigrationNeeded().build());
        HashSet<String> saved = new HashSet<>();
        for (NameCodeRecord record : realm.where(NameCodeRecord.class).findAll()) {
            saved.add(record.getName() + "=" + record.getCode());
        }
        assertTrue(saved.containsAll(Arrays.asList("LAB=null", "DATA STRUCTURES=BTCS301", "DIGITAL=BTES301")));
        assertFalse(saved.contains("type=null"));

        // The next start opens at the saved place, with the toggle on; back then leaves.
        SyllabusActivity again = launch();
        assertEquals(Arrays.asList("LAB", "Data structures", "Digital"), shown(again));
        assertTrue(again.toggleButton.isChecked());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
