/*
 * Reports a failed file task by logging the exception and showing a toast that asks the user to
 * try another subject. PdfLinkValueListener attaches it to each PDF download it starts.
 */
package app.syllabus.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Listener for failure to open a file.
 */
public class FileOpenFailureListener implements OnFailureListener {

    public final SyllabusActivity activity;

    public FileOpenFailureListener(SyllabusActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        Log.d("", "onFailure: " + e);
        Toast.makeText(activity.context,
                "Failed to open file please try another subject",Toast.LENGTH_SHORT)
                .show();
    }
}
