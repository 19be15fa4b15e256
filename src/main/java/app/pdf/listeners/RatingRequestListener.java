/*
 * Handles the result of a request for in-app review info. On success it launches the review flow
 * on the held activity and attaches a RatingSuccessListener, which finishes the activity once the
 * flow completes. On failure, or if any step throws, it finishes the activity at once. Every path
 * therefore ends with the activity closed.
 */
package app.pdf.listeners;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;

import app.common.support.util.AppUtils;

public final class RatingRequestListener implements OnCompleteListener<ReviewInfo> {
    public final PdfViewActivity activity;
    public final ReviewManager reviewManager;

    public RatingRequestListener(PdfViewActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(final Task<ReviewInfo> task) {
        final PdfViewActivity fragment = this.activity;
        try {
            if (task.isSuccessful()) {
                Task<Void> requestLaunch = reviewManager.launchReviewFlow(fragment, task.getResult());
                RatingSuccessListener listener = new RatingSuccessListener(fragment);
                requestLaunch.addOnCompleteListener(listener);
            } else {
                fragment.finish();
            }
        } catch (Exception e) {
            // The exception message is only logged, and the activity still closes on the next
            // line.
            Log.d("PdfViewActivityTag", AppUtils.newBuilder("askRatings: ").append(e.getMessage()).toString());
            fragment.finish();
        }
    }
}
