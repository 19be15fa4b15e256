package app.ui.home;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

/**
 * Click handler bound to one HomeScreen. The drawer call is made on every click, with the argument
 * 3 passed as it stands.
 */
public final class OpenDrawerClickListener implements View.OnClickListener {
    public final HomeScreen screen;


    @Override
    public final  void onClick(View v) {
        this.screen.bottomSheetBehavior.setState(3);
    }

    public  OpenDrawerClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
