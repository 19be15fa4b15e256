/*
 * Exercises the Diary activity through its bottom navigation and the add and edit dialogs of each
 * page, reading results back from Realm tables named through RealmConfigFactory. Each test builds
 * a fresh Diary. show selects a navigation item and returns the fragment the NavHostFragment now
 * holds, and type and click drive the latest AlertDialog. Deleting and editing are triggered by
 * calling the fragments' onItemSelected and onItemDeselected directly. The last three tests call
 * BasicMethods and the notes adapters without the page UI, using epoch-based dates and a shifted
 * default time zone.
 */
package com.peldanix.student.ptustudentapp.ui.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.timetable.TimetableFragment;

import app.ads.billing.BasicMethods;
import app.db.config.RealmConfigFactory;
import app.model.DetailRecord;
import app.model.FullRecord;
import app.model.NameCodeRecord;
import app.model.SubjectRecord;
import app.model.SummaryRecord;
import app.notes.adapter.DeadlineAdapter;
import app.notes.adapter.ExamAdapter;
import app.notes.adapter.ExamViewHolder;
import io.realm.Realm;
import io.realm.RealmModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    private Diary diary;

    @Before
    public void openDiary() {
        // A new Diary per test; setup() takes it through create, start and resume, so its views
        // exist before any test step.
        diary = Robolectric.buildActivity(Diary.class).setup().get();
    }

    private Fragment show(int destination) {
        ((BottomNavigationView) diary.findViewById(R.id.nav_view)).setSelectedItemId(destination);
        idle();
        NavHostFragment host = (NavHostFragment) diary.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The idle lets the navigation transaction complete; the host's primary navigation
        // fragment is then the page just navigated to.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <E extends RealmModel> List<E> stored(String table, Class<E> type) {
        // Opens the named table and queries every row of the type afresh on each call, so a count
        // taken after a save or delete reflects it.
        return Realm.getInstance(new RealmConfigFactory().createConfig(table)).where(type).findAll();
    }

    private static View dialogView(int id) {
        // Always reads the most recently shown dialog, so type and click act on whatever dialog
        // the last click opened.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    private static void type(int id, String text) {
        ((TextView) dialogView(id)).setText(text);
    }

    private void click(int id) {
        // Idling after the click lets any work the click posted to the main looper run before the
        // next step reads state.
        dialogView(id).performClick();
        idle();
    }

    private String addSubject(String name, String code) {
        Realm realm = Realm.getInstance(new RealmConfigFactory().createConfig("MySubjectTable"));
        // Adds through the view model instead of the UI and returns its status string, which is
        // "alreadyExist" for a name already stored.
        return new app.ui.diary.mysubjects.MySubjectsViewModel().addSubject(realm, name, code);
    }

    @Test
    public void headerShowsTodayAndBottomNavigationSwitchesPages() {
        Calendar today = Calendar.getInstance();
        // String.valueOf gives the day and year unpadded, so the header must show the 5th as "5",
        // not "05".
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), ((TextView) diary.findViewById(R.id.current_date)).getText().toString());
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), ((TextView) diary.findViewById(R.id.current_year)).getText().toString());
        assertEquals("MyNotesFragment", show(R.id.navigation_notes).getClass().getSimpleName());
        assertEquals("ExamsFragment", show(R.id.navigation_exams).getClass().getSimpleName());
    }

    @Test
    public void notesAreAddedWithTodaysDateAndDeleted() {
        Fragment notes = show(R.id.navigation_notes);
        notes.getView().findViewById(R.id.floating_button).performClick();
        type(R.id.add_note_title_et, "Lab");
        type(R.id.note_details_et, "bring file");
        click(R.id.save_button);
        List<SummaryRecord> stored = stored("MyDeadlineTable", SummaryRecord.class);
        assertEquals(1, stored.size());
        assertEquals("bring file", stored.get(0).getNoteDetails());
        // The greedy pattern strips everything up to the last space of createdOn, so only the
        // trailing year is compared.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), stored.get(0).getCreatedOn().replaceAll(".* ", ""));
        assertEquals(1, ((RecyclerView) notes.getView().findViewById(R.id.deadline_recycler)).getAdapter().getItemCount());
        ((com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment) notes).onItemSelected(0);
        // On the notes page onItemSelected deletes at once with no confirmation dialog, as the
        // immediate zero count shows.
        assertEquals(0, stored("MyDeadlineTable", SummaryRecord.class).size());
    }

    @Test
    public void noteSavedBeforeLeavingThePageIsDeletedOnReturn() {
        show(R.id.navigation_notes).getView().findViewById(R.id.floating_button).performClick();
        type(R.id.add_note_title_et, "Physics lab");
        click(R.id.save_button);
        // The delete below goes through the notes page that show returns after the round trip
        // through exams, and it must still find and remove the saved row.
        show(R.id.navigation_exams);
        ((com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment) show(R.id.navigation_notes)).onItemSelected(0);
        assertEquals(0, stored("MyDeadlineTable", SummaryRecord.class).size());
    }

    @Test
    public void deadlineNeedsTitleAndEditKeepsDateAndTime() {
        Fragment deadlines = show(R.id.navigation_deadlines);
        deadlines.getView().findViewById(R.id.floating_button).performClick();
        // An empty title is refused with a toast and the dialog stays open, so the following type
        // calls still reach it.
        click(R.id.save_button);
        assertEquals("Enter Some Text", ShadowToast.getTextOfLatestToast());
        type(R.id.add_deadline_title_et, "Essay");
        type(R.id.task_details_et, "2000 words");
        click(R.id.save_button);
        FullRecord saved = stored("MyDeadlineTable", FullRecord.class).get(0);
        String date = saved.getDeadlineDate();
        // With no time picked, the deadline is stored at 09:00.
        assertEquals("09:00", saved.getDeadlineTime());
        // The time is changed on the stored row so the edit below can prove it keeps the row's own
        // time instead of the default.
        saved.setDeadlineTime("14:30");

        ((com.peldanix.student.ptustudentapp.ui.diary.deadlines.DeadlinesFragment) deadlines).onItemDeselected(0);
        // onItemDeselected opens the edit dialog filled from the stored row.
        assertEquals("2000 words", ((TextView) dialogView(R.id.task_details_et)).getText().toString());
        type(R.id.task_details_et, "3000 words");
        click(R.id.save_button);
        FullRecord edited = stored("MyDeadlineTable", FullRecord.class).get(0);
        assertEquals("Essay", edited.getTask());
        assertEquals("3000 words", edited.getTaskDetails());
        // Date and time must survive the edit unchanged, and the list still has one row, so the
        // edit did not add a second one.
        assertEquals(date, edited.getDeadlineDate());
        assertEquals("14:30", edited.getDeadlineTime());
        assertEquals(1, ((RecyclerView) deadlines.getView().findViewById(R.id.deadline_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void examIsStoredWithSubjectDateAndTimeAndEditKeepsTheTime() {
        // A subject must exist first so the exam dialog's spinner has an entry at position 0.
        addSubject("Maths", "BTAM");
        Fragment exams = show(R.id.navigation_exams);
        exams.getView().findViewById(R.id.floating_button).performClick();
        ((Spinner) dialogView(R.id.spinner)).setSelection(0);
        click(R.id.save_button);
        DetailRecord exam = stored("MyExamTable", DetailRecord.class).get(0);
        assertEquals("Maths", exam.getSubjectName());
        assertEquals("09:00", exam.getExamTime());
        assertEquals(1, ((RecyclerView) exams.getView().findViewById(R.id.datesheet_recycler_view)).getAdapter().getItemCount());
        // The edit dialog is then saved unchanged, and the stored time must stay 14:30 instead of
        // going back to 09:00.
        exam.examTime = "14:30";
        ((com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment) exams).onItemDeselected(0);
        click(R.id.save_button);
        assertEquals("14:30", stored("MyExamTable", DetailRecord.class).get(0).getExamTime());
        ((com.peldanix.student.ptustudentapp.ui.diary.exams.ExamsFragment) exams).onItemSelected(0);
        // On the exams page onItemSelected deletes the exam at once.
        assertEquals(0, stored("MyExamTable", DetailRecord.class).size());
    }

    @Test
    public void subjectNamesAreUniqueAndCodeCanBeEdited() {
        Fragment subjects = show(R.id.navigation_subjects);
        subjects.getView().findViewById(R.id.floating_button).performClick();
        type(R.id.add_sub_name_et, "Physics");
        type(R.id.add_sub_code_et, "BTPH");
        click(R.id.save_button);
        // A second subject with the same name is refused, whatever its code.
        assertEquals("alreadyExist", addSubject("Physics", "X"));
        ((com.peldanix.student.ptustudentapp.ui.diary.mysubjects.MySubjectsFragment) subjects).onItemDeselected(0);
        type(R.id.add_sub_code_et, "BTPH-101");
        click(R.id.save_button);
        List<NameCodeRecord> stored = stored("MySubjectTable", NameCodeRecord.class);
        assertEquals(1, stored.size());
        assertEquals("BTPH-101", stored.get(0).getCode());
        ((com.peldanix.student.ptustudentapp.ui.diary.mysubjects.MySubjectsFragment) subjects).onItemSelected(0);
        // For subjects onItemSelected only opens a dialog; the row is removed when that dialog's
        // delete button is pressed.
        click(R.id.del_btn);
        assertEquals(0, stored("MySubjectTable", NameCodeRecord.class).size());
    }

    @Test
    public void classGoesToTheSelectedDayUnlessTimesMatchOrNoSubject() {
        addSubject("Maths", "BTAM");
        TimetableFragment timetable = (TimetableFragment) show(R.id.navigation_timetable);
        // Seven tabs, one per weekday; tab 1 is the one whose classes go to the Monday table, and
        // Sunday stays empty.
        assertEquals(7, timetable.tabLayout.getTabCount());
        timetable.tabLayout.getTabAt(1).select();
        idle();
        timetable.getView().findViewById(R.id.add_class_fab).performClick();
        // The times are typed with their From: and To: prefixes; equal start and end times are
        // refused with a toast before anything is saved.
        type(R.id.from_time, "From: 9:00 AM");
        type(R.id.to_time, "To: 9:00 AM");
        ((Spinner) dialogView(R.id.subject_spinner)).setSelection(1);
        click(R.id.save_button);
        assertEquals("Start time and End time can't be same", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialogView(R.id.subject_spinner)).setSelection(0);
        // Spinner position 0 yields no subject here, so even with valid times nothing is stored;
        // position 1 is Maths.
        type(R.id.to_time, "To: 10:00 AM");
        click(R.id.save_button);
        assertEquals(0, stored("Monday", SubjectRecord.class).size());
        ((Spinner) dialogView(R.id.subject_spinner)).setSelection(1);
        click(R.id.save_button);
        List<SubjectRecord> monday = stored("Monday", SubjectRecord.class);
        assertEquals(1, monday.size());
        assertEquals("Maths", monday.get(0).getSubjectName());
        // The end time is stored without its To: prefix.
        assertEquals("10:00 AM", monday.get(0).getEndTime());
        assertEquals(0, stored("Sunday", SubjectRecord.class).size());

        // The day pages live in the timetable's child fragment manager; only the Monday page is
        // checked and used for the delete.
        for (Fragment page : timetable.getChildFragmentManager().getFragments()) {
            if (page instanceof app.ui.timetable.MondayFragment) {
                assertEquals(1, ((app.ui.timetable.MondayFragment) page).classes.size());
                ((app.ui.timetable.MondayFragment) page).onItemSelected(0);
            }
        }
        assertEquals(0, stored("Monday", SubjectRecord.class).size());
    }

    @Test
    public void countdownShowsForWholeDaysAhead() {
        // From epoch 0 to 3 × 86 400 000 ms is exactly three days, so hours and minutes are both
        // zero.
        assertEquals("3 Days 0 Hour 0 minute to Go",
                new BasicMethods(diary).getDateDifference(diary, new Date(0), new Date(3 * 86400000L)));
    }

    @Test
    public void examsSortByDateFromReverseOrder() {
        // Uses the default locale and the date form the exams are stored in; the list runs from
        // day 200 down to day 1, fully reversed.
        SimpleDateFormat day = new SimpleDateFormat("EEE, dd MMM yyyy");
        List<DetailRecord> exams = new ArrayList<>();
        for (int i = 200; i > 0; i--) {
            DetailRecord exam = new DetailRecord();
            exam.examDate = day.format(new Date(i * 86400000L));
            exam.examTime = "09:00";
            exams.add(exam);
        }
        List<DetailRecord> sorted = new BasicMethods(diary).sortByDate(exams);
        for (int i = 0; i < 200; i++) {
            // After sorting, index i must hold day i + 1, oldest first.
            assertEquals(day.format(new Date((i + 1) * 86400000L)), sorted.get(i).getExamDate());
        }
    }

    @Test
    public void deadlinesAndExamsDueInADayAlertOnceEach() {
        List<FullRecord> deadlines = new ArrayList<>();
        List<DetailRecord> exams = new ArrayList<>();
        RecyclerView parent = new RecyclerView(diary);
        parent.setLayoutManager(new LinearLayoutManager(diary));
        DeadlineAdapter deadlineAdapter = new DeadlineAdapter(deadlines, null);
        ExamAdapter examAdapter = new ExamAdapter(exams, null);
        RecyclerView.ViewHolder deadlineRow = deadlineAdapter.onCreateViewHolder(parent, 0);
        ExamViewHolder examRow = (ExamViewHolder) examAdapter.onCreateViewHolder(parent, 0);
        TimeZone zone = TimeZone.getDefault();
        // The due instant is one day plus 59.9 s from now. With due % 60000 = 12 345, for example,
        // the offset is 47 655 ms, and local time lands on a multiple of 60 000.
        long due = System.currentTimeMillis() + 86400000L + 59900;
        // A zone whose clock shows the due instant on a whole minute, as the lists store it.
        TimeZone.setDefault(new SimpleTimeZone((int) (60000 - due % 60000), "due"));
        try {
            // Both are formatted while the shifted zone is the default, so the HH:mm form drops no
            // seconds and parses back to exactly due.
            String date = new SimpleDateFormat("EEE, dd MMM yyyy").format(new Date(due));
            String time = new SimpleDateFormat("HH:mm").format(new Date(due));
            for (String task : new String[] {"Essay", "Lab file"}) {
                FullRecord deadline = new FullRecord();
                deadline.task = task;
                deadline.deadlineDate = date;
                deadline.deadlineTime = time;
                deadlines.add(deadline);
            }
            DetailRecord exam = new DetailRecord();
            exam.subjectName = "Maths";
            exam.examDate = date;
            exam.examTime = time;
            exams.add(exam);
            // Every row is bound twice, yet the count below is three, so the second binding adds
            // no notification.
            for (int bind = 0; bind < 2; bind++) {
                deadlineAdapter.onBindViewHolder(deadlineRow, 0);
                deadlineAdapter.onBindViewHolder(deadlineRow, 1);
                examAdapter.onBindViewHolder(examRow, 0);
            }
        } finally {
            // Restored in finally so the shifted zone never leaks into later tests.
            TimeZone.setDefault(zone);
        }
        // The exam due just over 24 hours ahead reads as 1 day.
        assertEquals("1 day", examRow.daysLeft.getText().toString());
        List<Notification> posted = shadowOf(diary.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(3, posted.size());
        for (Notification notification : posted) {
            // Each posted notification carries FLAG_ONLY_ALERT_ONCE, so updating it does not alert
            // again.
            assertEquals(Notification.FLAG_ONLY_ALERT_ONCE, notification.flags & Notification.FLAG_ONLY_ALERT_ONCE);
        }
    }
}
