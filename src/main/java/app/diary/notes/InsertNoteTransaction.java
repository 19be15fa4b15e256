/*
 * Builds a SummaryRecord from a note's title, body text and formatted date, and writes it inside
 * the Realm transaction that SaveNoteClickListener runs.
 */
package app.diary.notes;

import app.model.SummaryRecord;

import io.realm.Realm;

public class InsertNoteTransaction implements Realm.Transaction {
    public final String title;
    public final String content;
    public final String date;

    public InsertNoteTransaction(NotesViewModel viewModel, String title, String content, String date){
        this.title = title;
        this.content = content;
        this.date = date;
    }

    @Override
    public void execute(Realm realm) {
        final SummaryRecord summary = new SummaryRecord();
        summary.noteName = title;
        summary.oneLiner = content;
        summary.noteDate = date;
        // If an existing row has the same primary key, it is overwritten instead of a second row
        // being added.
        realm.copyToRealmOrUpdate(summary);
    }
}
