/*
 * Shows the deadlines stored in a Realm database, plus a dialog to add or edit one. onCreateView
 * opens the Realm, loads every FullRecord into the view model's LiveData and observes it; each
 * add, edit or delete runs a transaction and then reloads the whole table into that LiveData. The
 * dialog shares the fragment's calendar with the date picker listeners, and its save button stores
 * the date as shown text and the time as a 24-hour string. The Realm and context are set in
 * onCreateView and the Realm is closed in onDestroyView, so list and dialog actions must happen
 * between the two.
 */
package com.peldanix.student.ptustudentapp.ui.diary.deadlines;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldanix.student.ptustudentapp.R;
import app.db.config.RealmConfigFactory;
import app.ui.listener.OnItemToggleListener;
import app.model.FullRecord;
import app.notes.adapter.DeadlineAdapter;
import app.ui.diary.deadlines.DeadlineSaveClickListener;
import app.ui.diary.deadlines.DeadlinesObserver;
import app.ui.diary.deadlines.DeadlinesViewModel;
import app.ui.diary.deadlines.DeleteDeadlineTransaction;
import app.ui.diary.deadlines.SaveDeadlineTransaction;
import app.ui.diary.deadlines.UpdateDeadlineTransaction;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeadlinesFragment extends Fragment implements OnItemToggleListener {


    public static final int DEFAULT_VALUE = 0;
    public Context context;
    /**
     * onItemSelected and onItemDeselected look up items here by adapter position, so this list
     * must line up with the rows shown.
     */
    public List<FullRecord> deadlines = new ArrayList<>();
    public DeadlinesViewModel viewModel;
    public Realm realm;
    public RealmConfigFactory realmConfigFactory;
    /**
     * Shared with DatePickerClickListener and DateSetListener: the date picker writes the chosen
     * day into it, and new-deadline dialogs and the time picker read their starting values from
     * it.
     */
    public Calendar calendar;
    public TextView tipText;
    public RelativeLayout tipLayout;
    public FloatingActionButton addButton;

    public RecyclerView recyclerView;
    public DeadlineAdapter schema;

    /**
     * Shows the hint panel with its text when isEmpty is true and removes it from layout (GONE)
     * otherwise; tipLayout and tipText must already be bound by onCreateView.
     */
    public static void setTipVisible(DeadlinesFragment fragment, boolean isEmpty) {
        if (isEmpty) {
            fragment.tipLayout.setVisibility(View.VISIBLE);
            fragment.tipText.setText("Add your deadlines by clicking in + button. e.g Assignment Last date etc. ");
        } else {
            fragment.tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a fresh dialog on each call. A null deadline means add; otherwise its
     * values prefill the fields and saving runs an update. method only sets the title, which is
     * replaced by "Edit" whenever a deadline is given.
     */
    public final void showDeadlineDialog(String method, FullRecord deadline) {

        final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Index 0 is a filler because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday; months is indexed by the 0-based Calendar.MONTH.
        final String[] weekdays = {"Day", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

        View layout = LayoutInflater.from(context).inflate(R.layout.add_deadline_popup, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(layout);

        TextView dialogTitle = layout.findViewById(R.id.dialog_title);
        AppCompatEditText taskName = layout.findViewById(R.id.add_deadline_title_et);
        AppCompatEditText taskDetails = layout.findViewById(R.id.task_details_et);
        dialogTitle.setText(method);

        ImageView cancelButton = layout.findViewById(R.id.cancel_btn);
        AppCompatButton saveButton = layout.findViewById(R.id.save_button);
        String time_string;
        TextView deadline_date_tv = layout.findViewById(R.id.deadline_date);
        TextView deadline_time_tv = layout.findViewById(R.id.deadline_time);

        // When editing, the stored date and time strings are shown exactly as saved, but the date
        // picker still starts from the fragment calendar, not from this deadline's date.
        if (deadline != null) {
            dialogTitle.setText("Edit");
            taskName.setText(deadline.getTask());
            taskDetails.setText(deadline.getTaskDetails());
            deadline_date_tv.setText(deadline.getDeadlineDate());
            time_string = deadline.getDeadlineTime();
        } else {
            deadline_date_tv.setText(weekdays[calendar.get(Calendar.DAY_OF_WEEK)] + ", " + calendar.get(Calendar.DAY_OF_MONTH) + " " + months[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR));
            // Display default for a new deadline; its stored counterpart is the "09:00" in
            // timeString below.
            time_string = "09:00 AM";
        }
        deadline_time_tv.setText(time_string);

        deadline_date_tv.setOnClickListener(new DatePickerClickListener(DeadlinesFragment.this, deadline_date_tv, weekdays, months));

        // Time that gets stored, in "hour:minute" 24-hour form
        final String timeString[] = {deadline != null ? deadline.getDeadlineTime() : "09:00"};
        deadline_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        // Stored without zero padding, so hour 14 and min 5 give "14:5", while the
                        // label below reads "2:05 PM".
                        timeString[0] = String.valueOf(hour) + ":" + String.valueOf(min);

                        context.getSharedPreferences("user", Context.MODE_PRIVATE);
                        String time;
                        // Converts to 12-hour form: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop
                        // by 12 and become PM, and 1 to 11 are AM.
                        if (hour > 12) {
                            hour -= 12;
                            time = "PM";
                        } else if (hour == 0) {
                            hour += 12;
                            time = "AM";
                        } else if (hour == 12)
                            time = "PM";
                        else
                            time = "AM";

                        String minNew;
                        if (min < 10)
                            minNew = "0" + min;
                        else
                            minNew = String.valueOf(min);
                        String x = hour + ":" + minNew + " " + time;
                        deadline_time_tv.setText(x);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                dialog.show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = taskName.getText().toString();
                String summary = taskDetails.getText().toString();
                String dueDate = deadline_date_tv.getText().toString();
                // An empty title only shows a toast and leaves the dialog open for correction.
                if (title.equals("")) {
                    Toast.makeText(context, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    String state;
                    if (deadline != null) {
                        // The title as it was loaded, before any typing in the dialog, is passed
                        // to the update transaction along with the new one.
                        String oldTitle = deadline.getTask();
                        // A RealmException is only logged, and the finally block reloads the list
                        // whether or not the write succeeded.
                        try {
                            realm.executeTransaction(new UpdateDeadlineTransaction(viewModel, oldTitle, title, summary, dueDate, timeString[0]));
                        } catch (RealmException e) {
                            Log.d("MySubjectsViewModel", "editDadline: " + e.getMessage());
                        } finally {
                            // Reload all deadlines so the list reflects the change
                            viewModel.deadlineList.setValue(realm.where(FullRecord.class).findAll());
                        }
                        state = "Updated";
                    } else {
                        try {
                            realm.executeTransaction(new SaveDeadlineTransaction(viewModel, title, summary, dueDate, timeString[0]));
                        } catch (RealmException e) {
                            Log.d("MySubjectsViewModel", "addSubject: " + e.getMessage());
                        } finally {
                            viewModel.deadlineList.setValue(realm.where(FullRecord.class).findAll());
                        }
                        state = "Added";
                    }
                    // Reports "Updated" or "Added" and closes the dialog once either branch has
                    // finished.
                    Toast.makeText(context, state, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so the view model outlives view recreation while the Realm
        // below is reopened each time.
        viewModel = new ViewModelProvider(this).get(DeadlinesViewModel.class);
        View root = inflater.inflate(R.layout.fragment_deadlines, container, false);

        recyclerView = root.findViewById(R.id.deadline_recycler);
        addButton = root.findViewById(R.id.floating_button);
        // The listener gets this fragment but can reach context, calendar and realm only after
        // they are assigned further down, which happens before any tap can occur.
        addButton.setOnClickListener(new DeadlineSaveClickListener(this));

        context = getActivity();
        // Realm.init must run before getInstance; the config created from "MyDeadlineTable" is the
        // one every later query and transaction in this fragment uses.
        Realm.init(context);
        realmConfigFactory = new RealmConfigFactory();
        realm = Realm.getInstance(realmConfigFactory.createConfig("MyDeadlineTable"));
        // Setting the value before observing works because LiveData hands its latest value to an
        // observer once the view lifecycle is started. That happens after this method returns, by
        // which time the calendar and tip views below are bound.
        viewModel.deadlineList.setValue(realm.where(FullRecord.class).findAll());

        viewModel.deadlineList.observe(getViewLifecycleOwner(), new DeadlinesObserver(this));


        calendar = Calendar.getInstance();

        tipLayout = root.findViewById(R.id.tip_layout);
        tipText = root.findViewById(R.id.tip_text);
        return root;
    }

    @Override
    public void onItemSelected(int position) {
        // Deletes by the task title at this position. A RealmException shows a failure toast, and
        // the finally block reloads the table either way.
        String title = deadlines.get(position).getTask();
        try {
            realm.executeTransaction(new DeleteDeadlineTransaction(viewModel, title));
        } catch (RealmException e) {
            System.out.println(e.getMessage());
            Toast.makeText(context, title + " Fail to delete", Toast.LENGTH_SHORT).show();
        } finally {
            viewModel.deadlineList.setValue(realm.where(FullRecord.class).findAll());
        }
    }

    @Override
    public void onItemDeselected(int position) {
        // Opens the dialog in edit mode for the record at this position.
        showDeadlineDialog("editDeadline", deadlines.get(position));
    }

    @Override
    public void onDestroyView() {
        // Closes what onCreateView opened.
        realm.close();
        super.onDestroyView();
    }
}
