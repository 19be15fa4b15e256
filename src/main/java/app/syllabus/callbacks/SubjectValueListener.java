/*
 * Adds the subject named subjectName to activity.subjects, with the snapshot value as its code. It
 * then rebuilds the bottom sheet and the list.
 */
package app.syllabus.callbacks;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import app.model.LabeledItem;

import c.d.d.s.a_2;
import c.d.d.s.b_2;
import c.d.d.s.k;

/**
 * Adds a subject with its code, if it has one, and shows the subject list.
 */
public class SubjectValueListener implements k {

    public final SyllabusActivity activity;
    public final String subjectName;

    public SubjectValueListener(SyllabusActivity activity, String subjectName) {
        this.activity = activity;
        this.subjectName = subjectName;
    }
    @Override
    public void b(a_2 dataSnapshot) {
        try{
            Object subject = dataSnapshot.c();
            // A null value makes toString throw NullPointerException. The catch treats that as a
            // subject without a code and hides the toggle layout.
            String subjectCode = subject.toString();
            activity.subjects.add(new LabeledItem(subjectName, subjectCode));
            activity.toggleButtonLayout.setVisibility(View.VISIBLE);
        }
        catch (NullPointerException e){
            activity.subjects.add(new LabeledItem(subjectName));
            activity.toggleButtonLayout.setVisibility(View.GONE);
        }
        finally {
            // The finally block runs on both paths, so the list is redrawn and the progress layout
            // hidden whether or not a code was found.
            SyllabusActivity.setupBottomSheet(activity);
            SyllabusActivity.displayList(activity, activity.subjects);

            activity.bottomProgressLayout.setVisibility(View.GONE);
            activity.database.c();
        }
    }

    @Override
    public void a(b_2 databaseError) {
    }
}
