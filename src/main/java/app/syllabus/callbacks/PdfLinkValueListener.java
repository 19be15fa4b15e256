/*
 * Handles a database read at activity.currentRef for the selected syllabus entry. When the
 * snapshot has children and the lookup keyed by "pdfLink" is non-empty, it copies the children
 * into subjects. With storage permission it then opens a cached PDF or downloads it; without
 * permission it asks for it. When that lookup is empty it loads the next level of subjects from
 * currentRef. A snapshot without children is only logged.
 */
package app.syllabus.callbacks;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import c.d.d.f0.c_2;
import c.d.d.f0.h_2;
import c.d.d.f0.z;
import c.d.d.s.a_2;
import c.d.d.s.b_2;
import c.d.d.s.k;
import c.d.d.s.o.l;
import c.d.d.s.o.y0.m;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the selected entry; downloads or opens its PDF, or loads the next level of subjects.
 */
public class PdfLinkValueListener implements k{

    public final SyllabusActivity activity;
    public final Map subjects;

    public PdfLinkValueListener(SyllabusActivity activity, Map subjects) {

        this.activity = activity;
        this.subjects = subjects;
    }

    @Override
    public void b(a_2 dataSnapshot) {

        Log.d(activity.logTag, "onDataChange: " + activity.currentRef);
        if (dataSnapshot.a.d.G()>0) { // has child

            if(dataSnapshot.b.f() ==  null)
                m.b("pdfLink");
            else
                m.a("pdfLink");

            if(!dataSnapshot.a.d.y(new l("pdfLink")).isEmpty()){

                activity.setProgressVisible(true);

                a_2.a snap = dataSnapshot.a();

                Iterator<Object> iterator = snap.iterator();

                while (iterator.hasNext()){

                    // Each child's key and value go into subjects, replacing any entry with the
                    // same key. Values must be Strings or the cast throws.
                    a_2 data = (a_2) iterator.next();
                    String key = data.b();

                    Object value = data.c();
                    String valueString = (String) value;
                    subjects.put(key, valueString);
                }


                activity.currentRef = activity.currentRef.f();
                if (activity.hasStoragePermission()) {

                    Log.d(activity.logTag, "onDataChange: dddd");

                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

                    // The PDF is cached as a file named by SubjectCode, so a later selection of
                    // the same subject opens the local copy without downloading.
                    String subjectCode = (String) subjects.get("SubjectCode");
                    String downloadUrl = (String) subjects.get("pdfLink");
                    File directory = new File(Environment.getExternalStoragePublicDirectory("Example Studio"), "PTU Student App");
                    File localFile = new File(directory, subjectCode);
                    activity.helper.isNetworkAvailable();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    if (!localFile.exists()) {
                        h_2 reference = c_2.a().c(downloadUrl);
                        Log.d("", "storeAndPreview: " + reference);
                        z downloadTask = reference.d(localFile);
                        // On success the file captured here is shown, and on failure a toast
                        // appears. The progress listener updates the percentage while bytes
                        // arrive.
                        downloadTask.u(new OpenFileSuccessListener(activity, localFile));
                        downloadTask.t(new FileOpenFailureListener(activity));
                        DownloadProgressListener progressListener = new DownloadProgressListener(activity);
                        downloadTask.f.a(null, null, progressListener);
                    } else {
                        activity.showPdf(localFile);
                    }

                }
                else {

                    Log.d(activity.logTag, "onDataChange: gggggggg");

                    activity.requestStoragePermission();
                }

                // This runs right after a download starts, so from then on progress shows only
                // through progressBar and progressText.
                activity.bottomProgressLayout.setVisibility(View.GONE);
            }
            else {
                // The next level loads from currentRef unchanged, because the reassignment above
                // happens only in the pdfLink branch.
                activity. loadSubjects(activity.currentRef);
                activity.database.c();
            }

        } else {
            Log.d(activity.logTag, "onDataChange: No Children");
        }
    }

    @Override
    public void a(b_2 databaseError) {
    }

}
