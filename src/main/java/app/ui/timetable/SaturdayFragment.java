/*
 * Shows the Saturday timetable from its own Realm and deletes an entry when it is selected.
 * onCreate opens the Realm, and onCreateView obtains a fragment-scoped SubjectsViewModel and
 * attaches a SaturdayObserver. That observer fills classes, which onItemSelected indexes, so
 * selections only work after the first list arrives. onDestroy closes the Realm.
 */
package app.ui.timetable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.timetable.SubjectsViewModel;
import app.model.SubjectRecord;
import app.ui.listener.OnItemToggleListener;
import app.common.support.util.AppUtils;

import androidx.lifecycle.ViewModelProvider;

import com.peldanix.student.ptustudentapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class SaturdayFragment extends Fragment implements OnItemToggleListener {
    public RecyclerView recyclerView;
    public Realm realm;
    public List<SubjectRecord> classes;
    public RelativeLayout tipLayout;
    public TextView tipText;
    public SubjectsViewModel viewModel;

    /**
     * Called by SaturdayObserver. An empty list makes the tip visible with its hint; otherwise the
     * tip is hidden with GONE.
     */
    public static void setEmptyTipVisible(SaturdayFragment fragment, boolean show) {
        if (show) {
            fragment.tipLayout.setVisibility(View.VISIBLE);
            fragment.tipText.setText("Add your lectures here by clicking in + button.");
        } else {
            fragment.tipLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // The day string passed here names the Realm file used by this fragment; a null or empty
        // name throws IllegalArgumentException.
        String fileName = AppUtils.concat("Saturday", ".realm");
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        configBuilder.name(fileName);
        configBuilder.schemaVersion(1L);
        // A schema mismatch deletes and recreates the file instead of migrating it, losing stored
        // classes.
        configBuilder.deleteRealmIfMigrationNeeded();
        realm = Realm.getInstance(configBuilder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.class_saturday, container, false);
        recyclerView = view.findViewById(R.id.saturday_class_recycler);
        // Scoped to this fragment, so the view model is kept across view recreation and is
        // separate from the other days' view models.
        viewModel = new ViewModelProvider(this).get(SubjectsViewModel.class);
        // The observer is tied to the view lifecycle and delivers only after the view has started,
        // by which time the tip views below are bound.
        viewModel.loadClasses(realm).observe(getViewLifecycleOwner(), new SaturdayObserver(this));
        tipLayout = view.findViewById(R.id.tip_layout);
        tipText = view.findViewById(R.id.tip_text);
        return view;
    }

    @Override
    public void onItemSelected(int position) {
        // Deletes the entry whose subject, start and end match the one at this position;
        // duplicates with equal values cannot be told apart.
        viewModel.deleteClass(realm, classes.get(position).getSubjectName(), classes.get(position).getStartTime(), classes.get(position).getEndTime());
    }

    @Override
    public void onItemDeselected(int position) {
        // Deselecting never edits an entry; it only shows this toast.
        Toast.makeText(getContext(), "You can't edit class.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroy() {
        // Closes the realm opened in onCreate.
        realm.close();
        super.onDestroy();
    }
}
