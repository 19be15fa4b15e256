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
        final RealmQuery<SummaryRecord> queryCriteria = realm.where(SummaryRecord.class);
        queryCriteria.equalTo("noteName", title);
        // c() yields a single SummaryRecord, so one call removes at most one of several notes
        // sharing a title.
        final SummaryRecord summary = queryCriteria.findFirst();
        if (summary != null) {
            summary.deleteFromRealm();
        }
    }
}
