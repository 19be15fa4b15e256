/*
 * When the user confirms, opens the Realm file MySubjectTable.realm and adds each listed subject
 * from activity.subjects through activity.viewModel, folding the per-subject statuses into
 * result[0]. The result array is shared with SubjectToggleListener, which builds this dialog.
 * After closing the Realm it shows one toast for the combined status.
 */
package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import app.model.LabeledItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AddSubjectsListener implements DialogInterface.OnClickListener {

    public final SyllabusActivity activity;
    public final String[] result;
    public final AlertDialog dialog;

    public AddSubjectsListener(SyllabusActivity activity, String[] result, AlertDialog dialog) {
        this.activity = activity;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Realm.init(activity);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        if ("MySubjectTable.realm".isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        builder.name("MySubjectTable.realm");
        builder.schemaVersion(1L);
        // A schema mismatch deletes the stored file instead of migrating it, so saved subjects are
        // lost when the schema changes.
        builder.deleteRealmIfMigrationNeeded();

        Realm realm = Realm.getInstance(builder.build());

        // result[0] stays "added" only while every subject is added; the first other status
        // sticks, unless a later subject fails.
        for(LabeledItem subjectNameCode : activity.subjects)
            // Only the listed ones: keys that start lowercase (such as "type") are not shown.
            if (!Character.isLowerCase(subjectNameCode.label.charAt(0))) {
                String status = activity.viewModel.addSubject(realm,subjectNameCode.label,subjectNameCode.code);
                if (result[0] == null || result[0].equals("added") || status.equals("Fail to add"))
                    result[0] = status;
            }
        realm.close();


        // Statuses "added", "alreadyExist", "added" leave "alreadyExist", so the already-exist
        // toast shows. Only a run where every subject is added reaches the explicit dismiss.
        if(result[0].equals("alreadyExist"))
            Toast.makeText(activity.context,"All subjects are Already Exist in Diary",Toast.LENGTH_SHORT).show();
        else if(result[0].equals("added")){
            Toast.makeText(activity.context,"All subjects are Added Successfully",Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        }
        else
            Toast.makeText(activity.context," Fail to add",Toast.LENGTH_SHORT).show();

    }
}
