package app.syllabus.callbacks;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import app.model.LabeledItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Adds a subject with its code, if it has one, and shows the subject list.
 */
public class SubjectValueListener implements ValueEventListener {

    public final SyllabusActivity activity;
    public final String subjectName;

    public SubjectValueListener(SyllabusActivity activity, String subjectName) {
        this.activity = activity;
        this.subjectName = subjectName;
    }
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // If dataSnapshot.getValue() is null, toString throws NullPointerException; the subject is then
        // added without a code and the toggle is hidden.
        try{
            Object subject = dataSnapshot.getValue();
            String subjectCode = subject.toString();
            activity.subjects.add(new LabeledItem(subjectName, subjectCode));
            activity.toggleButtonLayout.setVisibility(View.VISIBLE);
        }
        catch (NullPointerException e){
            activity.subjects.add(new LabeledItem(subjectName));
            activity.toggleButtonLayout.setVisibility(View.GONE);
        }
        finally {
            // The finally block runs on both paths, so the sheet and the full subject list are
            // rebuilt after each snapshot.
            SyllabusActivity.setupBottomSheet(activity);
            SyllabusActivity.displayList(activity, activity.subjects);

            activity.bottomProgressLayout.setVisibility(View.GONE);
            activity.database.goOffline();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
