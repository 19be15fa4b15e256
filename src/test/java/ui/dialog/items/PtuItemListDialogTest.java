/*
 * Shows the result-list dialog in a bare FragmentActivity, with result items passed as arguments
 * and a local server answering the result service's download path. It then taps rows and checks
 * the outcomes. With storage permission, the PDF is downloaded to a fixed file and handed to the
 * PDF viewer; without it, permission is requested. A service error or an unreachable server is
 * only logged. Each tap leads to background network work, so await idles the main looper until a
 * condition holds.
 */
package ui.dialog.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;
import com.peldanix.student.ptustudentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.LoopbackServer;
import stubserver.ResultPdfService;

@RunWith(RobolectricTestRunner.class)
public class PtuItemListDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LoopbackServer server;
    private FragmentActivity activity;
    /**
     * A minimal PDF. ISO-8859-1 maps every character to exactly one byte, so the downloaded file
     * can be compared byte for byte.
     */
    private final byte[] pdf = "%PDF-1.4\n3 0 obj << /Type /Page >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);

    @Before
    public void startService() throws Exception {
        // Only R2024-1.pdf is written. The error test relies on R-missing.pdf not being in this
        // folder.
        Files.write(new File(folder.getRoot(), "R2024-1.pdf").toPath(), pdf);
        server = LoopbackServer.start(folder.getRoot());
        server.addHandler("/DownloadPDFLink", new ResultPdfService(folder.getRoot()));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopService() {
        server.stop();
    }

    /**
     * Items go in as a parcelable list under itemList and the base address under apiUrl. The
     * looper is idled after show so the dialog and its views exist before the caller reads them.
     */
    private PtuItemListDialog show(String apiUrl, ResultItem... items) {
        Bundle arguments = new Bundle();
        ArrayList<ResultItem> list = new ArrayList<>();
        for (ResultItem item : items) {
            list.add(item);
        }
        arguments.putParcelableArrayList("itemList", list);
        arguments.putSerializable("apiUrl", apiUrl);
        PtuItemListDialog dialog = new PtuItemListDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "results");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * RecyclerView binds rows only during a layout pass, so the list is measured exactly at 480 by
     * 800 and laid out before its children are counted or clicked.
     */
    private RecyclerView list(PtuItemListDialog dialog) {
        RecyclerView recyclerView = dialog.getDialog().findViewById(R.id.ptu_item_rv);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round so callbacks posted from
     * background threads run. It returns silently on timeout, so the caller's next assertion is
     * what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The dialog's error callback is observed only through its log lines under this tag, so this
     * scans them for a fragment of text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PtuItemListDialogTag")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Idling after the click runs its immediate work. The download itself finishes later and is
     * awaited by the caller.
     */
    private void tapFirstRow(PtuItemListDialog dialog) {
        list(dialog).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheItemsAndATapOpensTheDownloadedPdf() throws Exception {
        // Both storage permissions are granted up front. Without them the tap asks for permission
        // instead, as the next test shows.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PtuItemListDialog dialog = show(server.baseUrl(),
                new ResultItem("05/03/2024", "1", "B.Tech 3rd sem", "Result declared", "R2024-1.pdf"),
                new ResultItem("06/03/2024", "2", "MBA 1st sem", "Result declared", "R2024-2.pdf"));
        RecyclerView recyclerView = list(dialog);
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("B.Tech 3rd sem", ((TextView) recyclerView.getChildAt(0)
                .findViewById(R.id.notification_title_tv)).getText().toString());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.error_message_tv).getVisibility());

        tapFirstRow(dialog);
        // peek leaves the started activity queued so that getNextStartedActivity below can take
        // it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The download is written to the file result under Sample Studio/PTU Student App in public
        // external storage. Its file Uri must be the viewer's pdfUri extra, and its bytes must
        // equal the served PDF.
        File result = new File(new File(Environment.getExternalStoragePublicDirectory("Sample Studio"),
                "PTU Student App"), "result");
        assertEquals(Uri.fromFile(result).toString(), viewer.getStringExtra("pdfUri"));
        assertArrayEquals(pdf, Files.readAllBytes(result.toPath()));
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.loader_view).getVisibility());
    }

    @Test
    public void withoutStoragePermissionTheAnswerAsksForIt() throws Exception {
        PtuItemListDialog dialog = show(server.baseUrl(),
                new ResultItem("05/03/2024", "1", "B.Tech 3rd sem", "Result declared", "R2024-1.pdf"));
        tapFirstRow(dialog);
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // Robolectric records a permission request both as a requested permission, here with code
        // 101, and as a started REQUEST_PERMISSIONS activity. So once that entry is taken, a
        // second null proves the viewer never opened.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theServiceErrorIsReportedAndNothingOpens() throws Exception {
        PtuItemListDialog dialog = show(server.baseUrl(),
                new ResultItem("05/03/2024", "1", "B.Tech 3rd sem", "Result declared", "R-missing.pdf"));
        tapFirstRow(dialog);
        // After the logged onErrorResponse, no viewer may start and the loader must be hidden. The
        // window must also have FLAG_NOT_TOUCHABLE cleared, so the dialog accepts touches again
        // after the failure.
        await(() -> logged("onErrorResponse"));
        assertTrue(logged("onErrorResponse"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.loader_view).getVisibility());
        assertEquals(0, dialog.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void withoutNetworkTheErrorIsReported() throws Exception {
        // The address is kept and the server then stopped, so the request hits a closed port and
        // the logged error names java.net.ConnectException.
        String unreachable = server.baseUrl();
        server.stop();
        PtuItemListDialog dialog = show(unreachable,
                new ResultItem("05/03/2024", "1", "B.Tech 3rd sem", "Result declared", "R2024-1.pdf"));
        tapFirstRow(dialog);
        await(() -> logged("onErrorResponse"));
        assertTrue(logged("onErrorResponse: java.net.ConnectException"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNoDocumentItemShowsTheMessage() {
        // An item with empty fields and the no-document message makes the error text visible, yet
        // it still counts as one row.
        PtuItemListDialog dialog = show(server.baseUrl(),
                new ResultItem("", "", "Result", "No Document Found for this roll number", ""));
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.error_message_tv).getVisibility());
        assertEquals(1, list(dialog).getChildCount());
    }

    @Test
    public void theCloseButtonClosesTheDialog() {
        PtuItemListDialog dialog = show(server.baseUrl(),
                new ResultItem("05/03/2024", "1", "B.Tech 3rd sem", "Result declared", "R2024-1.pdf"));
        // After the looper runs the dismissal, the dialog fragment is no longer added.
        dialog.getDialog().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
