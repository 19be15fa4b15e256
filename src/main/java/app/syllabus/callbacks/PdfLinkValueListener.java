package app.syllabus.callbacks;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.io.File;
import java.util.Map;

/**
 * Reads the selected entry; downloads or opens its PDF, or loads the next level of subjects.
 */
public class PdfLinkValueListener implements ValueEventListener{

    public final SyllabusActivity activity;
    public final Map subjects;

    public PdfLinkValueListener(SyllabusActivity activity, Map subjects) {

        this.activity = activity;
        this.subjects = subjects;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        Log.d(activity.logTag, "onDataChange: " + activity.currentRef);
        // A snapshot with no children only logs; nothing is loaded and the progress layout is left
        // as it is.
        if (dataSnapshot.hasChildren()) { // has child

            // A pdfLink child marks a leaf, whose fields are copied and whose file is opened. Any
            // other node is loaded as a further level of subjects.
            if(dataSnapshot.hasChild("pdfLink")){

                activity.setProgressVisible(true);

                for (DataSnapshot data : dataSnapshot.getChildren()){

                    String key = data.getKey();

                    Object value = data.getValue();
                    // Every child value is cast to String, so a non-string child throws
                    // ClassCastException.
                    String valueString = (String) value;
                    // The map is shared and keeps keys from earlier reads; only keys present in
                    // this snapshot are overwritten.
                    subjects.put(key, valueString);
                }


                // currentRef is replaced whether or not storage permission is granted.
                activity.currentRef = activity.currentRef.getParent();
                if (activity.hasStoragePermission()) {

                    Log.d(activity.logTag, "onDataChange: dddd");

                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

                    String subjectCode = (String) subjects.get("SubjectCode");
                    String downloadUrl = (String) subjects.get("pdfLink");
                    // Files are cached by SubjectCode under this public directory. A null
                    // SubjectCode makes new File throw NullPointerException.
                    File directory = new File(Environment.getExternalStoragePublicDirectory("Example Studio"), "PTU Student App");
                    File localFile = new File(directory, subjectCode);
                    activity.helper.isNetworkAvailable();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // An existing file is shown without downloading again, so a changed pdfLink is
                    // not fetched.
                    if (!localFile.exists()) {
                        StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(downloadUrl);
                        Log.d("", "storeAndPreview: " + reference);
                        FileDownloadTask downloadTask = reference.getFile(localFile);
                        downloadTask.addOnSuccessListener(new OpenFileSuccessListener(activity, localFile));
                        downloadTask.addOnFailureListener(new FileOpenFailureListener(activity));
                        DownloadProgressListener progressListener = new DownloadProgressListener(activity);
                        downloadTask.addOnProgressListener(progressListener);
                    } else {
                        activity.showPdf(localFile);
                    }

                }
                else {

                    Log.d(activity.logTag, "onDataChange: gggggggg");

                    activity.requestStoragePermission();
                }

                // Hidden as soon as the download starts, not when it finishes; the percent text
                // keeps showing progress.
                activity.bottomProgressLayout.setVisibility(View.GONE);
            }
            else {
                activity. loadSubjects(activity.currentRef);
                activity.database.goOffline();
            }

        } else {
            Log.d(activity.logTag, "onDataChange: No Children");
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

}
