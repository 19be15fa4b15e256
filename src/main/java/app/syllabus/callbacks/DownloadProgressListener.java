package app.syllabus.callbacks;

import android.view.View;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

/**
 * Listener for download progress of a single subject.
 */
public final class DownloadProgressListener implements OnProgressListener<FileDownloadTask.TaskSnapshot> {

    public final SyllabusActivity activity;

    public DownloadProgressListener(SyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot result) {
        activity.setProgressVisible(true);
        // Multiply before dividing so the long math doesn't drop to 0; e.g. 512 of 2048 bytes
        // gives 25. A zero divisor throws ArithmeticException.
        long progress = 100L * result.getBytesTransferred() / result.getTotalByteCount();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressText.setText(progress + "%");
    }
}
