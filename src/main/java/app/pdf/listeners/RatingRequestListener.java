package app.pdf.listeners;

import android.util.Log;

import c.d.b.d.a.f.c_2;
import c.d.b.d.a.h.a_2;
import c.d.b.d.a.h.e_2;
import c.d.b.d.a.h.g_2;
import c.d.b.d.a.h.r;

import com.google.android.play.core.review.ReviewInfo;
import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;

import app.common.support.util.AppUtils;

import java.util.concurrent.Executor;

public final class RatingRequestListener implements a_2 {
    public final PdfViewActivity activity;
    public final c_2 reviewManager;

    public RatingRequestListener(PdfViewActivity activity, c_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    /**
     * Every path closes the activity. The failed branch and the catch close it at once, and the
     * launched branch closes it when RatingSuccessListener fires.
     */
    @Override
    public final void a(final r task) {
        final PdfViewActivity fragment = this.activity;
        final c_2 reviewManager = this.reviewManager;
        try {
            if (task.e()) {
                // The ReviewInfo is read from the task only on this branch. The other branch never
                // touches it.
                r requestLaunch = reviewManager.a(fragment, (ReviewInfo) task.d());
                RatingSuccessListener listener = new RatingSuccessListener(fragment);
                final Executor executor = e_2.a;
                requestLaunch.b.a(new g_2<>(executor, listener));
                requestLaunch.c();
            } else {
                fragment.finish();
            }
        } catch (Exception e) {
            Log.d("PdfViewActivityTag", AppUtils.newBuilder("askRatings: ").append(e.getMessage()).toString());
            fragment.finish();
        }
    }
}
