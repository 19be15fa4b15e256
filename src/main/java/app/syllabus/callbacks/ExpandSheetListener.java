/*
 * Fully expands the syllabus activity's bottom sheet on a click, through the activity's shared
 * bottomSheetBehavior, whatever state the sheet is in.
 */
package app.syllabus.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

/**
 * Expands the bottom sheet when clicked.
 */
public class ExpandSheetListener implements View.OnClickListener {

    public final SyllabusActivity activity;

    public ExpandSheetListener(SyllabusActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
