/*
 * Reacts to the syllabus subject toggle. Switching it on shows an Add / Not Now dialog, whose Add
 * button adds the listed subjects through AddSubjectsListener. It also saves currentRef as myRef
 * with isChecked "true" to both preferences and Firestore. Switching it off stores a null myRef
 * with "false" in both places, and the label text follows the state.
 */
package app.syllabus.callbacks;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import app.common.support.util.AppUtils;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.util.Map;

public final class SubjectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SyllabusActivity activity;
    public final Map subjectData;

    public SubjectToggleListener(SyllabusActivity activity, Map subjectData) {
        this.activity = activity;
        this.subjectData = subjectData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggleButton, boolean isChecked) {
        if (toggleButton.isChecked()) {

            // A one-element array lets AddSubjectsListener write back the status of its adds.
            String[] result = new String[1];
            AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
            dialog.setTitle("Add Subject");
            dialog.setMessage("Save all this subject as your current subjects");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Add", new AddSubjectsListener(this.activity, result, dialog));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Not Now", new CancelDialogListener(this.activity, dialog));
            dialog.show();

            // These saves run as soon as the dialog is shown, so choosing Not Now still leaves the
            // subject marked as current.
            AppUtils.putPreference(activity.helper.prefs, "myRef", this.activity.currentRef.b.toString());
            AppUtils.putPreference(activity.helper.prefs, "isChecked", "true");
            subjectData.put("myRef", this.activity.currentRef.b.toString());
            subjectData.put("isChecked", "true");
            activity.helper.saveUserDataInFirestore("Syllabus","data",subjectData);

            this.activity.toggleText.setText(activity.getString(R.string.toggleTextON));
        } else {
            // The off state writes to the same two stores as the on state, replacing the
            // previously saved subject.
            AppUtils.putPreference(activity.helper.prefs, "myRef", null);
            AppUtils.putPreference(activity.helper.prefs, "isChecked", "false");
            subjectData.put("myRef", null);
            subjectData.put("isChecked", "false");
            activity.helper.saveUserDataInFirestore("Syllabus","data",subjectData);

            this.activity.toggleText.setText(activity.getString(R.string.toggleTextOFF));
        }
    }
}
