package app.diary.notes;

import app.model.SummaryRecord;

import app.realm.model.o;

/**
 * Builds one SummaryRecord from the title, body and date strings. The view model argument is not
 * kept.
 */
public class InsertNoteTransaction implements o.a_2 {
    public final String title;
    public final String content;
    public final String date;

    public InsertNoteTransaction(NotesViewModel viewModel, String title, String content, String date){
        this.title = title;
        this.content = content;
        this.date = date;
    }

    @Override
    public void a(o realm) {
        final SummaryRecord summary = new SummaryRecord();
        summary.noteName = title;
        summary.oneLiner = content;
        summary.noteDate = date;
        realm.d0(summary);
    }
}
