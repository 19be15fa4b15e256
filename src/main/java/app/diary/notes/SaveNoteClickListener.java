package app.diary.notes;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment;

import app.model.SummaryRecord;

import io.realm.Realm;

import io.realm.exceptions.RealmException;

import java.util.Calendar;

/**
 * Saves the typed note with today's date, then reloads every SummaryRecord and publishes the list
 * to notesLiveData.
 */
public class SaveNoteClickListener implements View.OnClickListener {
    public final MyNotesFragment notesFragment;
    public final EditText titleInput;
    public final EditText bodyInput;
    public final String[] weekdayNames;
    public final String[] monthNames;
    public final AlertDialog dialog;

    public SaveNoteClickListener(MyNotesFragment fragment, EditText titleInput,EditText bodyInput, String[] weekdayNames,
                                 String[] monthNames, AlertDialog dialog) {
        this.notesFragment = fragment;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.weekdayNames = weekdayNames;
        this.monthNames = monthNames;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A fresh Calendar is stored on each click, so the date is the moment of saving.
        notesFragment.calendar = Calendar.getInstance();

        String title = titleInput.getText().toString();
        String content = bodyInput.getText().toString();
        // Builds "<weekday>, <day> <month> <year>". Calendar.MONTH is 0-based, so monthNames must
        // start with January. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekdayNames is
        // indexed 1..7.
        String date = weekdayNames[notesFragment.calendar.get(Calendar.DAY_OF_WEEK)]+
                ", "+notesFragment.calendar.get(Calendar.DAY_OF_MONTH)
                +" "+monthNames[notesFragment.calendar.get(Calendar.MONTH)]+ " "+
                notesFragment.calendar.get(Calendar.YEAR);

        NotesViewModel viewModel = notesFragment.viewModel;
        Realm realm = notesFragment.realm;
        // A RealmException is only logged. The finally block still reloads the list, and the
        // dialog still closes.
        try {
            realm.executeTransaction(new InsertNoteTransaction(viewModel, title, content, date));
        } catch (RealmException e) {
            Log.d("MySubjectsViewModel", "addSubject: " + e.getMessage());
        } finally {
            // Reload all notes and publish them to the view model
            viewModel.notesLiveData.setValue(realm.where(SummaryRecord.class).findAll());
        }

        // Runs after the finally block, so the dialog closes whether or not the insert threw a
        // RealmException.
        dialog.dismiss();
    }
}
