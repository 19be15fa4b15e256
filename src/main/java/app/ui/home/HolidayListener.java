package app.ui.home;

import android.view.View;

import c.d.d.s.a_2;
import c.d.d.s.b_2;
import c.d.d.s.k;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

/**
 * Shows every child of the received node as an item under the "Holiday Calender" heading; errors
 * are dropped.
 */
public class HolidayListener implements k {
    public final View view;
    public final HomeScreen screen;

    public HolidayListener(HomeScreen screen, View view) {
        this.screen = screen;
        this.view = view;
    }

    @Override
    public void b(a_2 dataNode) {
        // One showItem call per child; an empty node shows nothing, and a child whose value isn't
        // a String throws ClassCastException.
        for (Object child : dataNode.a()) {
            screen.showItem(((String) ((a_2) child).c()), "Holiday Calender", view);
        }
    }

    @Override
    public void a(b_2 error) {
        // errors are ignored
    }
}
