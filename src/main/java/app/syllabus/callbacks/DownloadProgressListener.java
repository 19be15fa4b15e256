/*
 * Shows the download percentage for a subject PDF. Each progress snapshot makes the progress views
 * visible and writes a whole-number percent into activity.progressText.
 */
package app.syllabus.callbacks;

import android.view.View;

import c.d.d.f0.b_2;
import c.d.d.f0.f_2;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

/**
 * Listener for download progress of a single subject.
 */
public final class DownloadProgressListener implements f_2 {

    public final SyllabusActivity activity;

    public DownloadProgressListener(SyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object snapshot) {
        b_2.a_2 result = (b_2.a_2) snapshot;
        activity.setProgressVisible(true);
        // Multiplying by 100 before the long division keeps the fraction from truncating to 0, so
        // 512 of 2048 gives 51200 / 2048 = 25.
        long progress = 100L * result.b / result.this$0.p;
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressText.setText(progress + "%");
    }
}
