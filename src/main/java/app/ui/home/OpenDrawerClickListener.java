package app.ui.home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

/**
 * Click handler bound to one HomeScreen. Each click expands the notice bottom sheet.
 */
public final class OpenDrawerClickListener implements View.OnClickListener {
    public final HomeScreen screen;


    @Override
    public final  void onClick(View v) {
        this.screen.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public  OpenDrawerClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
