/*
 * Validates and saves a class from the add-class dialog, taking the weekday from the selected tab
 * and switching the fragment to that day's realm. A one-slot status is filled by validation or by
 * InsertClassTransaction. After any write attempt, that day's SubjectRecord rows are requeried and
 * published. The status then picks a toast.
 */
package app.diary.timetable;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.PagerAdapter;

import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import app.model.SubjectRecord;
import app.common.support.util.AppUtils;

import io.realm.RealmModel;
import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.Objects;

public class SaveClassClickListener implements View.OnClickListener{
    public final TimetableFragment fragment;
    public final AppCompatSpinner subjectSpinner;
    public final TextView fromView;
    public final TextView toView;
    public final AlertDialog dialog;

    public SaveClassClickListener(TimetableFragment fragment, AppCompatSpinner subjectSpinner,
                                  TextView fromView, TextView toView, AlertDialog dialog) {
        this.fragment = fragment;
        this.subjectSpinner = subjectSpinner;
        this.fromView = fromView;
        this.toView = toView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.d("Constraints", "onClick:pageCount " +
                fragment.tabLayout.getSelectedTabPosition());
        // Tab positions 0 to 6 map to Sunday through Saturday; any other position leaves day as
        // the empty string.
        int tabPosition = fragment.tabLayout.getSelectedTabPosition();
        String selectedSubject = subjectSpinner.getSelectedItem().toString();
        // Strips the prefixes that the time listeners add, so "From: 9:00 AM" becomes "9:00 AM".
        String startTime = fromView.getText().toString().replace("From: ","");
        String endTime = toView.getText().toString().replace("To: ","");

        String day = "";
        switch (tabPosition) {
            case 0:
                day = "Sunday";
                break;
            case 1:
                day = "Monday";
                break;
            case 2:
                day = "Tuesday";
                break;
            case 3:
                day = "Wednesday";
                break;
            case 4:
                day = "Thursday";
                break;
            case 5:
                day = "Friday";
                break;
            case 6:
                day = "Saturday";
                break;
        }

        // Each weekday has its own realm config. The fragment's realm is closed and replaced with
        // this day's realm before saving.
        if (fragment.realm != null) fragment.realm.close();
        // The switch happens before validation, so even a rejected save leaves the fragment on the
        // selected day's realm.
        fragment.realm = Realm.getInstance(fragment.realmConfigs.createConfig(day));

        SubjectsViewModel viewModel = fragment.viewModel;
        Realm realm = fragment.realm;
        // A one-element array lets InsertClassTransaction report "classAdded" back from inside the
        // transaction.
        final String status[] = new String[] {""};
        // "Select Subject" is the placeholder that SubjectsObserver puts ahead of the real names,
        // so choosing it means no subject was picked.
        if (selectedSubject.equals("Select Subject"))
            status[0] = "noSubject";
        else if(startTime.equals(endTime))
            status[0] = "sameTime";
        else {
            try {
                // A RealmException is logged and marked "failed", but the reload in finally still
                // runs, so the view model gets the day's current classes either way.
                realm.executeTransaction(new InsertClassTransaction(viewModel, selectedSubject, startTime, endTime, status));
            } catch (RealmException e) {
                Log.d("MySubjectsViewModel", "addClass: " + e.getMessage());
                status[0] = "failed";
            } finally {
                // Reload all classes and publish them to the view model
                DescriptorOrdering ordering = AppUtils.createOrdering(realm);
                TableQuery query = null;
                // Builds a native query from the SubjectRecord table and turns it into
                // RealmResults with the ordering from AppUtils.
                if (RealmModel.class.isAssignableFrom(SubjectRecord.class)) {
                    Table table = realm.l.b(SubjectRecord.class).c;
                    long nativeWhere = table.nativeWhere(table.d);
                    query = new TableQuery(table.e, table, nativeWhere);
                }
                realm.a();
                OsSharedRealm sharedRealm = realm.g;
                query.a();
                long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
                OsResults results = new OsResults(sharedRealm, query.d, nativeResults);
                RealmResults<SubjectRecord> allClasses = new RealmResults<>(realm, results, SubjectRecord.class);
                allClasses.d_5.a();
                OsResults loadedResults = allClasses.g;
                // If the h flag on the results is false, the query is evaluated and change
                // listeners are notified before publishing.
                if (!loadedResults.h) {
                    OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                    loadedResults.notifyChangeListeners(0L);
                }
                // Publishes to the LiveData that loadClasses returns for this day's realm.
                viewModel.loadClasses(realm).setValue(allClasses);
            }
        }

        // The no-subject case is detected from the spinner text again rather than from status, and
        // its branch comes first.
        if (selectedSubject.equals("Select Subject")) {
            Toast.makeText(fragment.context, "You have not selected any subject",
                    Toast.LENGTH_SHORT).show();
        } else if (status[0].equals("sameTime")) {
            Toast.makeText(fragment.context, "Start time and End time can't be same",
                    Toast.LENGTH_SHORT).show();
        } else if (status[0].equals("classAdded")) {
            Toast.makeText(fragment.context, selectedSubject+" " +"Class is added",
                    Toast.LENGTH_SHORT).show();
            // Only a successful add refreshes the pager and closes the dialog; the other outcomes
            // leave the dialog open for correction.
            PagerAdapter pagerAdapter = fragment.viewPager.getAdapter();
            Objects.requireNonNull(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            dialog.dismiss();
        } else if (status[0].equals("failed")) {
            Toast.makeText(fragment.context, selectedSubject + " Fail to add",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
