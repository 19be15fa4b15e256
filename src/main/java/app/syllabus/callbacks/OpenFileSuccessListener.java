package app.syllabus.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.io.File;

/**
 * Success listener that shows the file captured at construction; the task's result is
 * ignored.
 */
public final class OpenFileSuccessListener implements OnSuccessListener<Object> {

    public final SyllabusActivity activity;
    public final File file;

    public OpenFileSuccessListener(SyllabusActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.showPdf(file);
    }
}
