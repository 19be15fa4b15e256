/*
 * Builds and shows the add-class dialog. It inflates the popup layout and fills the subject
 * spinner from the fragment's subjectNames. It then wires the time, cancel and save views to their
 * listeners, which all share one AlertDialog and one Calendar taken at click time.
 */
package app.diary.timetable;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import java.util.Calendar;

public class AddClassClickListener implements View.OnClickListener {
    public final TimetableFragment fragment;

    public AddClassClickListener(TimetableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        // The viewPager is passed only for layout parameters; attachToRoot is false, so the view
        // goes into the dialog and not into the pager.
        View dialogView = LayoutInflater.from(fragment.context)
                .inflate(R.layout.add_timetable_popup, fragment.viewPager, false);
        AppCompatSpinner subjectSpinner = dialogView.findViewById(R.id.subject_spinner);
        LinearLayout spinnerLayout = dialogView.findViewById(R.id.spinner_layout);
        // Tapping the layout around the spinner goes through SubjectSpinnerClickListener, which
        // may show a warning toast and then opens the spinner.
        spinnerLayout.setOnClickListener(new SubjectSpinnerClickListener(fragment, subjectSpinner));

        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(fragment.context,
                R.layout.item_spinner, fragment.subjectNames);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectAdapter);
        AlertDialog dialog = new AlertDialog.Builder(fragment.context).create();

        TextView title = dialogView.findViewById(R.id.dialog_title);
        ImageView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        Button saveButton = dialogView.findViewById(R.id.save_button);
        TextView fromView = dialogView.findViewById(R.id.from_time);
        TextView toView = dialogView.findViewById(R.id.to_time);
        // Both time listeners get the same Calendar, so each picker opens at the hour and minute
        // of this click.
        fromView.setOnClickListener(new FromTimeClickListener(fragment, fromView, calendar));
        toView.setOnClickListener(new ToTimeClickListener(fragment, toView, calendar));
        title.setText("Add Class");
        cancelBtn.setOnClickListener(new DismissClassDialogListener(fragment, dialog));
        // The dialog is created before these listeners so that the cancel and save views can
        // dismiss it.
        saveButton.setOnClickListener(new SaveClassClickListener(fragment,subjectSpinner,fromView,
                toView,dialog));
        dialog.setView(dialogView);
        dialog.show();
    }
}
