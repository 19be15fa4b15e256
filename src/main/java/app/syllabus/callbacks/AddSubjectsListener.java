package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import app.model.LabeledItem;

import app.realm.model.o;
import app.realm.model.s;

/**
 * Positive-button handler that opens MySubjectTable.realm and adds every listed subject with its
 * label and code.
 */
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

        o.g0(activity);

        s.a_2 builder = new s.a_2(d.c.a_2.j_2);
        if ("MySubjectTable.realm".isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        builder.b = "MySubjectTable.realm";
        builder.c_4 = 1L;
        builder.d_5 = true;

        o realm = o.f0(builder.a());

        // result[0] keeps only the status of the last subject, so the toast reports on that
        // subject alone.
        for(LabeledItem subjectNameCode : activity.subjects)
            result[0] = activity.viewModel.addSubject(realm,subjectNameCode.label,subjectNameCode.code);


        // With an empty subject list, result[0] stays null and equals throws NullPointerException.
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
