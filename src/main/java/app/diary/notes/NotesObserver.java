/*
 * Rebuilds the notes list whenever the observed value changes. A new NoteAdapter is made over the
 * list, and both are stored on the fragment. The adapter is then attached to the fragment's
 * RecyclerView with a fresh vertical LinearLayoutManager.
 */
package app.diary.notes;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.Observer;

import app.model.SummaryRecord;
import app.notes.adapter.NoteAdapter;

import com.peldanix.student.ptustudentapp.ui.diary.notes.MyNotesFragment;

import java.util.List;

public final class NotesObserver implements Observer {
    public final MyNotesFragment notesFragment;

    public NotesObserver(MyNotesFragment notesFragment){
        this.notesFragment = notesFragment;
    }

    @Override
    public final void onChanged(Object value) {
        MyNotesFragment fragment = notesFragment;
        List<SummaryRecord> notesMade = (List<SummaryRecord>) value;
        fragment.notesAdapter = new NoteAdapter(notesMade,fragment);
        fragment.notes = notesMade;
        // The empty-list tip shows only when the list has zero notes.
        fragment.setTipVisible(notesMade.size() <= 0);
        fragment.notesAdapter.notifyDataSetChanged();

        NoteAdapter adapter = fragment.notesAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.recyclerView.setAdapter(adapter);
    }
}
