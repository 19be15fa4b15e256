/*
 * Holds the LiveData for the notes list; it starts with no value, and SaveNoteClickListener sets
 * it to the reloaded notes after each save.
 */
package app.diary.notes;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.SummaryRecord;

import java.util.List;

public class NotesViewModel extends AndroidViewModel {

    public final MutableLiveData<List<SummaryRecord>> notesLiveData;

    public NotesViewModel(Application application) {
        super(application);
        notesLiveData = new MutableLiveData<>();
    }

}
