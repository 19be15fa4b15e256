/*
 * Opens PdfViewActivity on a two-page PDF written to a temporary file, passing the file's URI
 * string in the pdfUri extra. After setup and an idle, the PDFView must report two pages. Pressing
 * the home menu item must delete the file, start the Play Core review dialog activity and leave
 * the screen finishing.
 */
package com.peldanix.student.ptustudentapp.PdfViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;
import com.peldanix.student.ptustudentapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A two-page PDF, as bytes. */
    public static byte[] twoPagePdf() {
        // A minimal PDF whose Pages object lists two Page kids with a Count of 2, which is what
        // getPageCount must return. ISO-8859-1 maps each character to one byte, so the text is
        // written byte for byte.
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void showsThePdfAndCloseDeletesItAndAsksForAReview() throws Exception {
        File pdf = folder.newFile("result");
        Files.write(pdf.toPath(), twoPagePdf());
        Intent intent = new Intent().putExtra("pdfUri", Uri.fromFile(pdf).toString());
        ActivityController<PdfViewActivity> controller =
                Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PdfViewActivity activity = controller.get();
        PDFView pdfView = activity.findViewById(R.id.pdf_View);
        assertEquals(2, pdfView.getPageCount());

        // The file is already gone before the looper is idled, so deletion happens inside the
        // click itself; the review activity appears only after the idle.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(pdf.exists());
        shadowOf(Looper.getMainLooper()).idle();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity",
                review.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
