/*
 * Lists Tuesday's classes from a Realm file of its own. The realm is opened in onCreate, used by
 * onCreateView and the delete handler, and closed in onDestroy, so it lives as long as the
 * fragment. The view model's class list is observed through ClassListObserver; selecting an item
 * deletes a class and deselecting only shows a toast.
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

import androidx.lifecycle.ViewModelProvider;

import com.peldanix.student.ptustudentapp.R;

import app.ui.listener.OnItemToggleListener;
import app.model.SubjectRecord;
import app.diary.timetable.SubjectsViewModel;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import app.common.support.util.AppUtils;

import java.util.List;

public class TuesdayFragment extends Fragment implements OnItemToggleListener{
    public Realm realm;
    public RecyclerView recyclerView;
    public SubjectsViewModel viewModel;
    public List<SubjectRecord> notices;
    public RelativeLayout tipLayout;
    public TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        String fileName = AppUtils.concat("Tuesday", ".realm");
        // The guard throws IllegalArgumentException before any realm is opened if concat gives
        // null or empty text.
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        // file name, schema version 1, delete the realm when a migration is needed
        builder.name(fileName);
        builder.schemaVersion(1L);
        builder.deleteRealmIfMigrationNeeded();
        // Each day fragment opens its own file name, so Tuesday's classes are stored apart from
        // Wednesday's.
        realm = Realm.getInstance(builder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.class_tuesday, container, false);
        recyclerView = view.findViewById(R.id.tuesday_class_recycler);
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance is
        // returned when the view is recreated.
        viewModel = new ViewModelProvider(this).get(SubjectsViewModel.class);
        // LiveData delivers only once the view lifecycle is started, after this method returns, so
        // tipLayout and tipText below are assigned before the observer runs.
        viewModel.loadClasses(realm).observe(getViewLifecycleOwner(), new ClassListObserver(this));
        tipLayout = view.findViewById(R.id.tip_layout);
        tipText = view.findViewById(R.id.tip_text);
        return view;
    }

    /**
     * Shows the empty-list tip with fixed text when b is true and hides it otherwise; onCreateView
     * must have run first.
     */
    public static void setTipVisible(TuesdayFragment simpleAdapter,boolean b) {
        if(b){
            simpleAdapter.tipLayout.setVisibility(View.VISIBLE);
            simpleAdapter.tipText.setText("Add your "+"lectures"+" here by clicking in + button.");
        }else {
            simpleAdapter.tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(int pos) {
        // pos indexes notices, so this must be the same list the adapter was built from.
        // Subject name, start and end time together identify the class to delete.
        viewModel.deleteClass(realm,notices.get(pos).getSubjectName(),notices.get(pos).getStartTime(),notices.get(pos).getEndTime());
    }

    @Override
    public void onItemDeselected(int pos) {
        // Deselecting never changes stored data.
        Toast.makeText(getContext(), "You can't edit class.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroy() {
        // Closes the realm opened in onCreate.
        realm.close();
        super.onDestroy();
    }
}
