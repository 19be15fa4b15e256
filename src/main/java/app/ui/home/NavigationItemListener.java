/*
 * Forwards navigation drawer selections to HomeScreen.onNavigationItemSelected and returns its
 * result unchanged. The drawer takes that result as whether to show the item as selected.
 */
package app.ui.home;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final HomeScreen homeScreen;

    public NavigationItemListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return homeScreen.onNavigationItemSelected(item);
    }
}
