/*
 * Shows the user's saved subjects in a list backed by a local Realm file, and lets them add, edit
 * or delete a subject through one reusable dialog. onCreateView opens the Realm, loads every
 * NameCodeRecord into the view model's live data and attaches an observer. Row taps reach
 * showSubjectDialog through onItemSelected or onItemDeselected with a category string. Delete and
 * edit run transactions on the shared realm field and then reload the list with getSubjectList,
 * while add goes through the view model. The realm field is opened in onCreateView and closed in
 * onDestroyView, so the dialogs rely on it staying open between those calls.
 */
package com.peldanix.student.ptustudentapp.ui.diary.mysubjects;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.notes.adapter.SubjectAdapter;
import app.model.NameCodeRecord;
import app.ui.listener.OnItemToggleListener;
import app.ui.diary.mysubjects.AddSubjectClickListener;
import app.ui.diary.mysubjects.DeleteSubjectTransaction;
import app.ui.diary.mysubjects.MySubjectsObserver;
import app.ui.diary.mysubjects.MySubjectsViewModel;
import app.ui.diary.mysubjects.UpdateSubjectTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldanix.student.ptustudentapp.R;

import app.common.support.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

/**
 * As the list's toggle listener, a selected row opens the delete dialog and a deselected row opens
 * the edit dialog.
 */
public class MySubjectsFragment extends Fragment implements OnItemToggleListener {

    /**
     * Positions from the toggle callbacks index straight into this list, so it has to hold the
     * same order as the adapter's rows.
     */
    public List<NameCodeRecord> subjects;
    public SubjectAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout tipLayout;
    public FloatingActionButton addButton;
    public Context context;
    /**
     * Holds the subjects live data that getSubjectList writes and MySubjectsObserver reads.
     */
    public MySubjectsViewModel viewModel;
    public Realm realm;
    public static final int DEFAULT_STATE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance is returned for it across view
        // recreations.
        viewModel = new ViewModelProvider(this).get(MySubjectsViewModel.class);
        View view = inflater.inflate(R.layout.fragment_my_subjects, container, false);
        recyclerView = view.findViewById(R.id.my_subjects_recycler_view);
        addButton = view.findViewById(R.id.floating_button);
        // The listener is given this fragment.
        addButton.setOnClickListener(new AddSubjectClickListener(this));

        context= getContext();
        tipLayout = view.findViewById(R.id.tip_layout);
        // The tip starts hidden.
        tipLayout.setVisibility(View.GONE);
        subjects = new ArrayList();
        // Realm must be initialised with a context before a RealmConfiguration can be built.
        Realm.init(requireContext());
        RealmConfiguration.Builder realmConfigBuilder = null;
        String name = "MySubjectTable";
        String realmName = AppUtils.concat(name,".realm");
        realmConfigBuilder = new RealmConfiguration.Builder();
        // Rejects a null or empty file name before it is handed to name().
        if (realmName == null || realmName.isEmpty())
            throw new IllegalArgumentException("A non-empty filename must be provided");
        realmConfigBuilder.name(realmName);
        int version = 1;
        realmConfigBuilder.schemaVersion(version);
        // If the stored schema no longer matches the models at version 1, Realm deletes the file
        // instead of migrating it, so every saved subject is lost.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = realmConfigBuilder.build();
        // This Realm instance stays in a field because the dialogs and every list reload use it
        // until onDestroyView closes it.
        realm = Realm.getInstance(realmConfig);
        // Loading before observing is enough, because LiveData hands its latest value to an
        // observer once that observer becomes active.
        getSubjectList(realm);
        // Using the view's lifecycle owner stops delivery once the view is destroyed, before the
        // realm is closed.
        viewModel.subjects.observe(getViewLifecycleOwner(), new MySubjectsObserver(this));
        return view;
    }

    @Override
    public void onItemSelected(int position) {
        // Deleting only needs the name, so the code is passed as an empty string.
        showSubjectDialog("delSubject", subjects.get(position).getName(), "");
    }

    @Override
    public void onItemDeselected(int position) {
        showSubjectDialog("editSubject", subjects.get(position).getName(), subjects.get(position).getCode());
    }

    /**
     * Builds the dialog from one layout and picks a mode from category: "addSubject", "delSubject"
     * or "editSubject". Any other string shows the dialog with only the cancel button wired.
     */
    public final void showSubjectDialog(final String category, final String name, final String code){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.add_subject_popup, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        AppCompatEditText nameEditText = view.findViewById(R.id.add_sub_name_et);
        AppCompatEditText codeEditText = view.findViewById(R.id.add_sub_code_et);
        AppCompatButton saveButton = view.findViewById(R.id.save_button);
        AppCompatButton delButton = view.findViewById(R.id.del_btn);
        ImageView cancel = view.findViewById(R.id.cancel_btn);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialog.setView(view);
        dialog.show();
        LinearLayout subjectLayout = view.findViewById(R.id.subject_layout);
        LinearLayout delSubjectLayout = view.findViewById(R.id.delete_subject_layout);
        TextView delText = view.findViewById(R.id.dialog_body);
        if(category.equals("addSubject")){
            dialogTitle.setText("Add Subject");
            subjectLayout.setVisibility(View.VISIBLE);
            delSubjectLayout.setVisibility(View.GONE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subjectName = nameEditText.getText().toString().trim();
                    String subjectCode = codeEditText.getText().toString().trim();
                    String msg;
                    // Names are trimmed first, so an input such as "   " becomes "" and is
                    // rejected.
                    if(subjectName.equals(""))
                        msg = "Please Enter Subject Name";
                    else {
                        // addSubject reports "alreadyExist" or "added". Any other result is shown
                        // as a failure.
                        String result = viewModel.addSubject(realm, subjectName, subjectCode);
                        if(result.equals("alreadyExist"))
                            msg = subjectName + " Already Exist";
                        else if(result.equals("added")){
                            Toast.makeText(context, subjectName+" Added Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // Returning here skips the shared toast below, because success already
                            // showed its own toast.
                            return;
                        }
                        else
                            msg = subjectName + " Fail to add";
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if(category.equals("delSubject")){
            dialogTitle.setText("Delete Subject");
            delSubjectLayout.setVisibility(View.VISIBLE);
            delText.setText("Are you sure want to delete ?");
            subjectLayout.setVisibility(View.GONE);
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // executeTransaction commits on success and cancels the transaction if the
                        // body throws. Only RealmException is caught here.
                        realm.executeTransaction(new DeleteSubjectTransaction(viewModel, name));
                    } catch (RealmException e) {
                        System.out.println(e.getMessage());
                        Toast.makeText(context, name + " Fail to delete", Toast.LENGTH_SHORT).show();
                    } finally {
                        // The list is reloaded whether or not the delete succeeded, so the view
                        // model always reflects what is stored.
                        getSubjectList(realm);
                    }
                    // The adapter is refreshed and the dialog closed even after a failed delete.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
        }
        else if(category.equals("editSubject")){
            dialogTitle.setText("Edit Subject");
            subjectLayout.setVisibility(View.VISIBLE);
            delSubjectLayout.setVisibility(View.GONE);
            nameEditText.setText(name);
            codeEditText.setText(code);
            // Captured before the user edits the field, so it still holds the stored name that the
            // update transaction looks up.
            final String oldName = nameEditText.getText().toString().trim();
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg;
                    if(nameEditText.getText().toString().trim().equals(""))
                        msg = "Please Enter Subject Name";
                    else {
                        String newName = nameEditText.getText().toString().trim();
                        String newCode = codeEditText.getText().toString().trim();
                        // The transaction writes its outcome into result[0]
                        String[] result = new String[1];
                        try {
                            realm.executeTransaction(new UpdateSubjectTransaction(viewModel, oldName, newName, result, newCode));
                        } catch (RealmException e) {
                            // "Failed" matches neither known outcome and falls to the else branch,
                            // giving for example "Maths Fail to update".
                            result[0] = "Failed";
                        } finally {
                            getSubjectList(realm);
                        }
                        msg = result[0];
                        // The transaction's outcome string is turned into a message:
                        // "alreadyExist" means the new name clashes and "updated" means success.
                        if(msg.equals("alreadyExist"))
                            msg = newName + " Already Exist";
                        else if(msg.equals("updated")){
                            Toast.makeText(context, oldName + " Updated to "
                                    + newName , Toast.LENGTH_SHORT).show();
                            // On success the adapter is refreshed after getSubjectList has already
                            // republished the results.
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            return;
                        }
                        else
                            msg = oldName + " Fail to update";
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Cancel dismisses the dialog in every mode without touching the realm.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    // Queries all stored subjects and publishes them through the view model's live data
    private void getSubjectList(Realm realm) {
        realm.a();
        // An empty ordering applies no sort, so rows come back in stored order.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query = null;
        if (RealmModel.class.isAssignableFrom(NameCodeRecord.class)) {
            Table table = realm.l.b(NameCodeRecord.class).c;
            // No conditions are added to this query, so it matches every NameCodeRecord row.
            long nativeWhere = table.nativeWhere(table.d);
            query = new TableQuery(table.e, table, nativeWhere);
        }
        realm.a();
        OsSharedRealm sharedRealm = realm.g;
        query.a();
        // Native results are built from the query and the empty ordering on the realm's shared
        // instance.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
        OsResults osResults = new OsResults(sharedRealm, query.d, nativeResults);
        RealmResults<NameCodeRecord> results = new RealmResults<>(realm, osResults, NameCodeRecord.class);
        results.d_5.a();
        OsResults loadedResults = results.g;
        // When h is false, the query is evaluated now and change listeners are notified, so the
        // results are filled before they are published.
        if (!loadedResults.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
            loadedResults.notifyChangeListeners(0L);
        }
        Log.d("MySubjectsViewModel", "getSubjectList: changed");
        // setValue must run on the main thread. Observers receive the RealmResults, which stay
        // tied to this realm.
        viewModel.subjects.setValue(results);
    }

    @Override
    public void onDestroyView() {
        // Closes what onCreateView opened.
        realm.close();
        // Results published earlier belong to this realm, so they can no longer be read once it is
        // closed here.
        super.onDestroyView();
    }
}
