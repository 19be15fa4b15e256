/*
 * Click handler that hides the home screen's top message panel.
 */
package app.ui.home;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public final class DismissClickListener implements View.OnClickListener {
    public final HomeScreen screen;


    @Override
    public final  void onClick(View v) {
        // A click while the panel is already hidden changes nothing.
        if (this.screen.topMessageLayout.getVisibility() == View.VISIBLE) {
            this.screen.topMessageLayout.setVisibility(View.GONE);
        }
    }

    public  DismissClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
}
