/*
 * Firebase listener that, on each data change, passes every child's value as a String to
 * HomeScreen.storeAndPreviewPdf, with the title "Holiday Calender" and the view given at
 * construction. A cancelled read does nothing.
 */
package app.ui.home;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

public class HolidayListener implements ValueEventListener {
    public final View view;
    public final HomeScreen screen;

    public HolidayListener(HomeScreen screen, View view) {
        this.screen = screen;
        this.view = view;
    }

    @Override
    public void onDataChange(DataSnapshot dataNode) {
        for (DataSnapshot child : dataNode.getChildren()) {
            screen.storeAndPreviewPdf((String) child.getValue(), "Holiday Calender", view);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // errors are ignored
    }
}
