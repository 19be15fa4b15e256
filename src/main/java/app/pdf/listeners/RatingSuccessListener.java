package app.pdf.listeners;

import android.util.Log;

import c.d.b.d.a.h.a_2;
import c.d.b.d.a.h.r;

import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;

/**
 * The activity is closed whatever the launch result is, because the result object is never read.
 */
public final class RatingSuccessListener implements a_2 {
    public final PdfViewActivity activity;

    public RatingSuccessListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(r result) {
        PdfViewActivity pdfViewActivity = this.activity;
        Log.d("PdfViewActivityTag", "askRatings: success");
        pdfViewActivity.finish();
    }
}
