package app.syllabus.callbacks;

import c.d.b.b.m.g_2;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.io.File;

/**
 * Success listener that shows the file captured at construction; the result passed to b is
 * ignored.
 */
public final class OpenFileSuccessListener implements g_2 {

    public final SyllabusActivity activity;
    public final File file;

    public OpenFileSuccessListener(SyllabusActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void b(Object result) {
        activity.showPdf(file);
    }
}
