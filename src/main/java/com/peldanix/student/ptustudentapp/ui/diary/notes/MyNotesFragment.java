/*
 * Shows the user's notes from a Realm database as a list, adds notes through a dialog and deletes
 * a note when its row is selected. onCreateView opens the realm, queries every SummaryRecord row,
 * publishes the results to the view model's live data and registers a NotesObserver that reacts to
 * each update. onItemSelected deletes by the name at the chosen position in notes, then runs the
 * same query again and republishes. The realm opened in onCreateView is shared by these methods
 * and closed in onDestroyView, so deletes only work while the view exists.
 */
package com.peldanix.student.ptustudentapp.ui.diary.notes;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.peldanix.student.ptustudentapp.R;
import app.notes.adapter.NoteAdapter;
import app.ui.listener.OnItemToggleListener;
import app.model.SummaryRecord;
import app.db.config.RealmConfigFactory;
import app.common.support.util.AppUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.diary.notes.AddNoteClickListener;
import app.diary.notes.DeleteNoteTransaction;
import app.diary.notes.DismissClickListener;
import app.diary.notes.NotesObserver;
import app.diary.notes.NotesViewModel;
import app.diary.notes.SaveNoteClickListener;
import app.realm.model.RealmResultsList;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyNotesFragment extends Fragment implements OnItemToggleListener {

    /**
     * Public state is reachable from the listener and observer objects constructed with this
     * fragment.
     */
    public NotesViewModel viewModel;

    public RecyclerView recyclerView;
    public NoteAdapter notesAdapter;
    public FloatingActionButton addButton;
    public Context context;
    public Realm realm;
    public static final int DEFAULT_POSITION = 0;
    public RealmConfigFactory realmManager;
    public Calendar calendar;
    /**
     * Only read here, in onItemSelected, so a selected position must fall within it or get throws
     * IndexOutOfBoundsException.
     */
    public List<SummaryRecord> notes = new ArrayList<>();
    public RelativeLayout tipLayout;
    public TextView tipText;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(NotesViewModel.class);

        View view = inflater.inflate(R.layout.fragment_deadlines, container, false);

        recyclerView = view.findViewById(R.id.deadline_recycler);
        addButton = view.findViewById(R.id.floating_button);
        addButton.setOnClickListener(new AddNoteClickListener(this));

        context = this.getContext();
        context.getSharedPreferences("user", Context.MODE_PRIVATE);

        // Realm must be initialised with a context before getInstance below can build a realm.
        Realm.init(getContext());

        tipLayout = view.findViewById(R.id.tip_layout);
        tipText = view.findViewById(R.id.tip_text);


        realmManager = new RealmConfigFactory();

        // The realm is opened from a config for the named file and held until onDestroyView closes
        // it.
        realm = Realm.getInstance(realmManager.createConfig("MyDeadlineTable"));

        // Query all stored notes and publish the results to the view model
        realm.ensureOpen();
        // A fresh ordering, unlike the one AppUtils.prepareOrdering supplies after a delete.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(SummaryRecord.class)) {
            query = null;
        } else {
            Table table = realm.schema.getTableInfo(SummaryRecord.class).table;
            long wherePtr = table.nativeWhere(table.d);
            query = new TableQuery(table.e, table, wherePtr);
        }
        realm.ensureOpen();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
        OsResults osResults = new OsResults(sharedRealm, query.d, resultsPtr);
        RealmResultsList results = new RealmResults<>(realm, osResults, SummaryRecord.class);
        results.realm.ensureOpen();
        OsResults loadedResults = results.results;
        // When the branch runs, the query is evaluated natively and change listeners are notified
        // with 0 before the results reach the live data.
        if (!loadedResults.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // The value is set before observing; LiveData then delivers this current value to the
        // observer once the view lifecycle is active.
        viewModel.notesLiveData.setValue(results);

        // Tying the observer to the view lifecycle removes it when the view is destroyed, matching
        // the realm close in onDestroyView.
        viewModel.notesLiveData.observe(getViewLifecycleOwner(), new NotesObserver(this));

        return view;
    }

    @Override
    public void onItemSelected(int position) {
        // The name is read before the transaction, so the toast can still show it if the delete
        // fails.
        String name = notes.get(position).getName();
        try {
            // Only RealmException is caught; any other exception still runs the finally reload and
            // then propagates.
            realm.executeTransaction(new DeleteNoteTransaction(viewModel, name));
        } catch (RealmException e) {
            System.out.println(e.getMessage());
            Toast.makeText(context, name + " Fail to delete", Toast.LENGTH_SHORT).show();
        } finally {
            // Reload the notes so the list reflects the deletion
            DescriptorOrdering ordering = AppUtils.prepareOrdering(realm);
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(SummaryRecord.class)) {
                Table table = realm.schema.getTableInfo(SummaryRecord.class).table;
                long wherePtr = table.nativeWhere(table.d);
                query = new TableQuery(table.e, table, wherePtr);
            }
            realm.ensureOpen();
            OsSharedRealm sharedRealm = realm.sharedRealm;
            query.a();
            long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
            OsResults osResults = new OsResults(sharedRealm, query.d, resultsPtr);
            RealmResultsList results = new RealmResults<>(realm, osResults, SummaryRecord.class);
            results.realm.ensureOpen();
            OsResults loadedResults = results.results;
            if (!loadedResults.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                loadedResults.notifyChangeListeners(0L);
            }
            viewModel.notesLiveData.setValue(results);
        }
    }

    @Override
    public void onItemDeselected(int position) {
    }

    public final void showAddNoteDialog(String title) {
        // Index 0 of months is Jan, as in Calendar.MONTH, and the "Day" filler puts Sun at index
        // 1, as in Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7.
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] days = {"Day", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewGroup viewGroup = null;
        // With no parent and attachToRoot false, the inflated view stands alone and is handed to
        // the dialog through setView.
        View dialogView = layoutInflater.inflate(R.layout.add_note_popup, viewGroup, false);


        // The dialog is created before the listeners so they can receive it and dismiss it
        // themselves.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialogView);


        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        EditText noteTitle = dialogView.findViewById(R.id.add_note_title_et);
        EditText noteDetails = dialogView.findViewById(R.id.note_details_et);


        dialogTitle.setText(title);


        ImageView cancelButton = dialogView.findViewById(R.id.cancel_btn);
        AppCompatButton saveButton = dialogView.findViewById(R.id.save_button);



        cancelButton.setOnClickListener(new DismissClickListener(this, alertDialog));
        // The save listener gets the two fields plus both name tables and reads the text when
        // clicked, not now.
        saveButton.setOnClickListener(new SaveNoteClickListener(this,noteTitle, noteDetails, days, months, alertDialog));

        alertDialog.show();

    }

    /**
     * true shows the tip with its hint text; false uses GONE, so the tip also stops taking up
     * layout space.
     */
    public final void setTipVisible(boolean visible) {
        if (visible) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText("Add your Note here by clicking in + button. e.g. Assignment Questions");
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Closes what onCreateView opened.
        realm.close();
        super.onDestroyView();
    }
}
