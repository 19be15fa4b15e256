package app.diary.notes;

import android.app.Application;

import b.q.a_2;
import b.q.o;

import app.model.SummaryRecord;

import java.util.List;

public class NotesViewModel extends a_2 {

    /**
     * Receives the reloaded list of all notes after each save attempt.
     */
    public final o<List<SummaryRecord>> notesLiveData;

    public NotesViewModel(Application application) {
        super(application);
        notesLiveData = new o<>();
    }

}
