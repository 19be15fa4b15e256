/*
 * Last step of the review request: when the launched review flow completes, it logs and finishes
 * the held activity. It never inspects the task, so it does this whether or not the flow
 * succeeded.
 */
package app.pdf.listeners;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;

public final class RatingSuccessListener implements OnCompleteListener<Void> {
    public final PdfViewActivity activity;

    public RatingSuccessListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> result) {
        PdfViewActivity pdfViewActivity = this.activity;
        Log.d("PdfViewActivityTag", "askRatings: success");
        pdfViewActivity.finish();
    }
}
