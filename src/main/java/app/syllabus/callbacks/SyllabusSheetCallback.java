/*
 * Keeps the syllabus toolbar and floating action button in step with the bottom sheet.
 */
package app.syllabus.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

/**
 * Bottom sheet callback for the syllabus activity.
 */
public class SyllabusSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final SyllabusActivity activity;

    public SyllabusSheetCallback(SyllabusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

        // The toolbar animation gets true only for STATE_EXPANDED. Every other state,
        // half-expanded included, passes false.
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            SyllabusActivity.animateToolbar(activity,true);
        } else {
            SyllabusActivity.animateToolbar(activity,false);
        }

        // Dragging shrinks the fab to nothing and collapsing restores it, while other states leave
        // its scale to onSlide.
        if (BottomSheetBehavior.STATE_DRAGGING == newState) {
            activity.fab.animate().scaleX(0).scaleY(0).setDuration(300).start();
        } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.fab.animate().scaleX(1).scaleY(1).setDuration(300).start();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Zero duration makes the fab track the sheet directly: offset 0.25 scales it to 0.75, and
        // offset 1 scales it to 0.
        activity.fab.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
    }

}
