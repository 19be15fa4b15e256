package app.diary.notes;

import app.model.SummaryRecord;

import io.realm.Realm;

import io.realm.RealmQuery;

/**
 * Deletes a note whose noteName equals the given title. If nothing matches, nothing changes.
 */
public class DeleteNoteTransaction implements Realm.Transaction {
    public final String title;

    public DeleteNoteTransaction(NotesViewModel viewModel, String title){
        this.title = title;
    }

    @Override
    public void execute(Realm realm) {
        realm.a();
        final RealmQuery<SummaryRecord> queryCriteria = new RealmQuery<>(realm, SummaryRecord.class);
        queryCriteria.equalTo("noteName", title);
        // findFirst yields a single SummaryRecord, so one call removes at most one of several notes
        // sharing a title.
        final SummaryRecord summary = queryCriteria.findFirst();
        if (summary != null) {
            summary.deleteFromRealm();
        }
    }
}
