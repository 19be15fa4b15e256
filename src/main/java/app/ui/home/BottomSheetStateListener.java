/*
 * Reacts to a bottom sheet on the home screen. When the sheet expands and the HomeScreen's item
 * list is empty, it asks the screen to fetch notices. It also scales the screen's floating action
 * button as the sheet moves.
 */
package app.ui.home;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final HomeScreen homeScreen;

    public BottomSheetStateListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        Log.d("HomeScreen", "onStateChanged: " + newState);
        // expanded: load the items if none are loaded yet
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            Log.d("HomeScreen", "onStateChanged: " + homeScreen.items.size());
            // Size is never negative, so this holds only for an empty list, and a filled list is
            // not fetched again on later expansions.
            if (homeScreen.items.size() <= 0) {
                homeScreen.items.clear();
                homeScreen.fetchNotices();
            }

        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState)
            homeScreen.fab.animate().scaleX(1).scaleY(1).setDuration(300).start();
            // the sheet is being dragged
        else if (BottomSheetBehavior.STATE_DRAGGING == newState)
            homeScreen.fab.animate().scaleX(0).scaleY(0).setDuration(300).start();
            // any other state (settling, hidden, etc.)
        else
            return;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Zero duration makes the button follow the drag at once: an offset of 0.25 gives scale
        // 0.75, and a fully expanded sheet at offset 1 gives scale 0.
        homeScreen.fab.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).
                start();
    }
}
