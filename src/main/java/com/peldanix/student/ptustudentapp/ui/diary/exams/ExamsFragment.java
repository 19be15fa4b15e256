/*
 * Shows the user's exams and lets them add, edit and delete exams stored in Realm. onCreateView
 * opens one Realm for subjects and one for exams, loads every row of each through hand-built Realm
 * queries, and puts the results into ExamsViewModel LiveData watched by ExamsObserver and
 * ExamsListObserver. showExamDialog builds the add/edit popup. Its date and time pickers write
 * into the shared calendar and into the dialog's labels, and its save button runs
 * AddExamTransaction and then reloads the exam list. The item toggle callbacks either open that
 * dialog for editing or delete by subject name, and then reload the list in the same way.
 * onDestroyView closes both Realms, so all of this relies on the view being alive.
 */
package com.peldanix.student.ptustudentapp.ui.diary.exams;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.common.support.util.AppUtils;
import app.notes.adapter.ExamAdapter;
import app.db.config.RealmConfigFactory;
import app.ui.listener.OnItemToggleListener;
import app.model.DetailRecord;
import app.model.NameCodeRecord;
import app.ui.diary.exams.AddExamClickListener;
import app.ui.diary.exams.AddExamTransaction;
import app.ui.diary.exams.DeleteExamTransaction;
import app.ui.diary.exams.ExamsListObserver;
import app.ui.diary.exams.ExamsObserver;
import app.ui.diary.exams.ExamsViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldanix.student.ptustudentapp.R;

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

public class ExamsFragment extends Fragment implements OnItemToggleListener {


    public ExamsViewModel examViewModel;
    public RecyclerView examRecyclerView;
    /**
     * These are the names offered by the dialog's spinner. The list starts empty in onCreateView
     * and is read again each time showExamDialog runs.
     */
    public List<String> subjectNames;
    public ExamAdapter sessionHelper;
    /**
     * Both Realm instances are opened in onCreateView and closed in onDestroyView; each is a whole
     * Realm, opened from its own config.
     */
    public Realm examTable;
    public Realm subjectTable;
    public RealmConfigFactory realmFactory;
    public Context context;
    public RelativeLayout tipLayout;
    public TextView tipText;

    /**
     * The toggle callbacks index this list by position. It starts empty, so a position with no
     * entry throws IndexOutOfBoundsException.
     */
    public List<DetailRecord> exams = new ArrayList<>();
    public FloatingActionButton addExamButton;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its view.
        examViewModel = new ViewModelProvider(this).get(ExamsViewModel.class);
        View view = inflater.inflate(R.layout.fragment_exams, container, false);
        examRecyclerView = view.findViewById(R.id.datesheet_recycler_view);
        addExamButton = view.findViewById(R.id.floating_button);
        addExamButton.setOnClickListener(new AddExamClickListener(this));
        // The dialogs use this context later, so it has to be captured before any of them open.
        context = getContext();
        new ArrayList<>();
        subjectNames = new ArrayList<>();
        // Realm has to be initialised before the getInstance calls below.
        Realm.init(getContext());
        tipLayout = view.findViewById(R.id.tip_layout);
        tipText = view.findViewById(R.id.tip_text);

        realmFactory = new RealmConfigFactory();
        // The configs are built by RealmConfigFactory from two different names, so subjects and
        // exams live in separate Realms.
        examTable = Realm.getInstance(realmFactory.createConfig("MyExamTable"));
        subjectTable = Realm.getInstance(realmFactory.createConfig("MySubjectTable"));

        // Load all subjects into the view model
        subjectTable.a();
        // A fresh DescriptorOrdering carries no sort, so the rows come back in stored order.
        DescriptorOrdering subjectOrdering = new DescriptorOrdering();
        TableQuery subjectQuery;
        // The query is built only when NameCodeRecord is a RealmModel. No conditions are added, so
        // it matches every row of that class's table.
        if (!RealmModel.class.isAssignableFrom(NameCodeRecord.class)) {
            subjectQuery = null;
        } else {
            Table subjectTableRef = subjectTable.l.b(NameCodeRecord.class).c;
            long subjectWhere = subjectTableRef.nativeWhere(subjectTableRef.d);
            subjectQuery = new TableQuery(subjectTableRef.e, subjectTableRef, subjectWhere);
        }
        subjectTable.a();
        OsSharedRealm subjectSharedRealm = subjectTable.g;
        int resultsConstant = OsResults.l;
        subjectQuery.a();
        // The native result set is created from the query and ordering, then wrapped as
        // RealmResults tied to subjectTable, so it stays valid while that Realm is open.
        long subjectResultsPtr = OsResults.nativeCreateResults(subjectSharedRealm.getNativePtr(), subjectQuery.e, subjectOrdering.d);
        OsResults subjectOsResults = new OsResults(subjectSharedRealm, subjectQuery.d, subjectResultsPtr);
        RealmResults<NameCodeRecord> subjects = new RealmResults<>(subjectTable, subjectOsResults, NameCodeRecord.class);
        subjects.d_5.a();
        OsResults loadedSubjects = subjects.g;
        // When the flag checked here is unset, the query is evaluated now and listeners are
        // notified once, so the view model receives filled results.
        if (!loadedSubjects.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedSubjects.d, false);
            loadedSubjects.notifyChangeListeners(0L);
        }
        // The value is set before observe, and LiveData hands its latest value to a new observer
        // once the view lifecycle starts, so ExamsObserver receives these subjects.
        examViewModel.subjectList.setValue(subjects);
        Log.d("MySubjectsViewModel", "getSubjectList: " + examViewModel.subjectList.toString());
        examViewModel.subjectList.observe(getViewLifecycleOwner(), new ExamsObserver(this));

        // Load all exams into the view model
        examTable.a();
        DescriptorOrdering examOrdering = new DescriptorOrdering();
        TableQuery examQuery = null;
        // This is the same all-rows query as for subjects, applied to DetailRecord in the exam
        // Realm.
        if (RealmModel.class.isAssignableFrom(DetailRecord.class)) {
            Table examTableRef = examTable.l.b(DetailRecord.class).c;
            long examWhere = examTableRef.nativeWhere(examTableRef.d);
            examQuery = new TableQuery(examTableRef.e, examTableRef, examWhere);
        }
        examTable.a();
        OsSharedRealm examSharedRealm = examTable.g;
        examQuery.a();
        long examResultsPtr = OsResults.nativeCreateResults(examSharedRealm.getNativePtr(), examQuery.e, examOrdering.d);
        OsResults examOsResults = new OsResults(examSharedRealm, examQuery.d, examResultsPtr);
        RealmResults<DetailRecord> examResults = new RealmResults<>(examTable, examOsResults, DetailRecord.class);
        examResults.d_5.a();
        OsResults loadedExams = examResults.g;
        if (!loadedExams.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedExams.d, false);
            loadedExams.notifyChangeListeners(0L);
        }
        // Here the exam list is handed over as an ArrayList copy of the results, while the save
        // and delete paths hand over the RealmResults themselves.
        ArrayList examCopy = new ArrayList<>(examResults);
        examViewModel.examList.setValue(examCopy);
        examViewModel.examList.observe(getViewLifecycleOwner(), new ExamsListObserver(this));
        // showExamDialog and both date listeners read calendar, so it must be set before any
        // dialog opens.
        calendar = Calendar.getInstance();
        return view;
    }

    /**
     * Hiding uses GONE, so the tip takes no layout space; showing it also sets the fixed tip text.
     */
    public static void setTipVisible(ExamsFragment fragment, boolean visible) {
        if (visible) {
            fragment.tipLayout.setVisibility(View.VISIBLE);
            fragment.tipText.setText("Save your Exam Date by clicking in + button.");
        } else {
            fragment.tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One popup serves both adding (detailRecord null) and editing. Saving always goes through
     * AddExamTransaction with the spinner's subject, the date label's text and
     * selectedExamTime[0].
     */
    public final void showExamDialog(String actionText, DetailRecord detailRecord) {
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Index 0 is filler because Calendar.DAY_OF_WEEK starts at 1 for Sunday; months is
        // zero-based like Calendar.MONTH.
        String[] days = {"Day", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.add_exam_popup, null, false);
        Spinner spinner = customView.findViewById(R.id.spinner);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        dialog.setView(customView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, subjectNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The loop selects the row whose name equals the record's subject. With duplicate names
        // the last match wins; with no match the spinner keeps its first row.
        if (detailRecord != null) {
            for (int i = 0; i < subjectNames.size(); i++) {
                if (subjectNames.get(i).equals(detailRecord.getSubjectName())) {
                    spinner.setSelection(i);
                }
            }
        }
        TextView dialogTitle = customView.findViewById(R.id.dialog_title);
        dialogTitle.setText(actionText);
        ImageView closeButton = customView.findViewById(R.id.cancel_btn);
        Button saveButton = (AppCompatButton) customView.findViewById(R.id.save_button);
        TextView selectedDate = customView.findViewById(R.id.exam_date);
        TextView selectedTime = customView.findViewById(R.id.exam_time);
        String timeText;
        // Editing shows the stored date and time strings as they are. Adding formats the calendar:
        // DAY_OF_WEEK 2, day 5 and MONTH 0 give "Mon, 5 Jan" followed by the year.
        if (detailRecord != null) {
            selectedDate.setText(detailRecord.getExamDate());
            timeText = detailRecord.getExamTime();
        } else {
            selectedDate.setText(days[calendar.get(Calendar.DAY_OF_WEEK)] + ", "
                    + calendar.get(Calendar.DAY_OF_MONTH) + " "
                    + months[calendar.get(Calendar.MONTH)] + " "
                    + calendar.get(Calendar.YEAR));
            timeText = "09:00 AM";
        }

        selectedTime.setText(timeText);

        selectedDate.setOnClickListener(new DatePickerClickListener(this, selectedDate, days, months));

        // The label defaults to "09:00 AM" but the saved value defaults to "09:00". The
        // one-element array lets the time callback replace the value the save callback reads,
        // since anonymous classes capture only effectively final locals.
        final String examDefaultTime = "09:00";
        final String[] selectedExamTime = {detailRecord != null ? detailRecord.getExamTime() : examDefaultTime};
        selectedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at 00:00 in 12-hour mode (is24HourView false) every time,
                // whatever time is currently shown.
                TimePickerDialog datePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                        // The saved value is unpadded 24-hour text, so 9:05 is stored as "9:5";
                        // only the label below is converted to 12-hour form.
                        String timeString = String.valueOf(hourOfDay) + ":" + minuteOfHour;
                        selectedExamTime[0] = timeString;
                        context.getSharedPreferences("user", Context.MODE_PRIVATE);
                        String amOrPm = "AM";
                        // Hours 13 to 23 drop by 12 and become PM, 0 becomes 12 AM, and 12 stays
                        // 12 PM, so 14:30 shows as "2:30 PM".
                        int hour = hourOfDay;
                        if (hourOfDay > 12) {
                            hour = hour - 12;
                            amOrPm = "PM";
                        } else if (hourOfDay == 0) {
                            hour = hour + 12;
                        } else if (hourOfDay == 12) {
                            amOrPm = "PM";
                        }
                        // Minutes below 10 go through AppUtils.prefix with "0"; this affects the
                        // label only.
                        String timePrefix = minuteOfHour < 10 ? AppUtils.prefix("0", minuteOfHour) : String.valueOf(minuteOfHour);
                        String formattedTime = hour + ":" + timePrefix + " " + amOrPm;
                        selectedTime.setText(formattedTime);
                    }
                }, 0, 0, false);
                datePickerDialog.show();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner, the date label and selectedExamTime[0] are all read at click time,
                // so picker changes made while the dialog was open are included.
                String subjectName = spinner.getSelectedItem().toString();
                String examDate = selectedDate.getText().toString();
                try {
                    // A RealmException is only logged; the finally block still reloads the list
                    // and the dialog still closes.
                    examTable.executeTransaction(new AddExamTransaction(examViewModel, subjectName, examDate, selectedExamTime[0]));
                } catch (RealmException e) {
                    Log.d("MySubjectsViewModel", "addSubject: " + e.getMessage());
                } finally {
                    // Reload the exam list whether or not the transaction succeeded
                    DescriptorOrdering ordering = AppUtils.newOrdering(examTable);
                    // The reload repeats onCreateView's all-rows query, except that the ordering
                    // comes from AppUtils.newOrdering.
                    TableQuery query = null;
                    if (RealmModel.class.isAssignableFrom(DetailRecord.class)) {
                        Table table = examTable.l.b(DetailRecord.class).c;
                        long nativeWhere = table.nativeWhere(table.d);
                        query = new TableQuery(table.e, table, nativeWhere);
                    }
                    examTable.a();
                    OsSharedRealm sharedRealm = examTable.g;
                    int resultsConstant = OsResults.l;
                    query.a();
                    long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
                    OsResults osResults = new OsResults(sharedRealm, query.d, resultsPtr);
                    RealmResults<DetailRecord> results = new RealmResults<>(examTable, osResults, DetailRecord.class);
                    results.d_5.a();
                    OsResults loaded = results.g;
                    if (!loaded.h) {
                        OsResults.nativeEvaluateQueryIfNeeded(loaded.d, false);
                        loaded.notifyChangeListeners(0L);
                    }
                    // Setting new results makes ExamsListObserver run again with the current rows.
                    examViewModel.examList.setValue(results);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemDeselected(int position) {
        // This opens the shared dialog filled from the record at position; saving takes the same
        // AddExamTransaction path as adding.
        showExamDialog("Edit Exam", exams.get(position));
    }

    @Override
    public void onItemSelected(int position) {
        // DeleteExamTransaction receives the subject name, not the record itself.
        String id = exams.get(position).getSubjectName();
        try {
            examTable.executeTransaction(new DeleteExamTransaction(examViewModel, id));
        } catch (RealmException e) {
            System.out.println(e.getMessage());
            // On failure a toast names the subject; the list is still reloaded in finally.
            Toast.makeText(context, id + " Fail to delete", Toast.LENGTH_SHORT).show();
        } finally {
            // Reload the exam list whether or not the transaction succeeded
            DescriptorOrdering ordering = AppUtils.newOrdering(examTable);
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(DetailRecord.class)) {
                Table table = examTable.l.b(DetailRecord.class).c;
                long nativeWhere = table.nativeWhere(table.d);
                query = new TableQuery(table.e, table, nativeWhere);
            }
            examTable.a();
            OsSharedRealm sharedRealm = examTable.g;
            int resultsConstant = OsResults.l;
            query.a();
            long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.e, ordering.d);
            OsResults osResults = new OsResults(sharedRealm, query.d, resultsPtr);
            RealmResults<DetailRecord> results = new RealmResults<>(examTable, osResults, DetailRecord.class);
            results.d_5.a();
            OsResults loaded = results.g;
            if (!loaded.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.d, false);
                loaded.notifyChangeListeners(0L);
            }
            examViewModel.examList.setValue(results);
        }
    }

    /**
     * The date picker edits this shared state, so the next dialog starts from the last picked date
     * rather than today.
     */
    public Calendar calendar;

    @Override
    public void onDestroyView() {
        // Closes what onCreateView opened.
        examTable.close();
        // The dialogs and toggle callbacks all use examTable, so they must not run after this
        // point.
        subjectTable.close();
        super.onDestroyView();
    }
}
