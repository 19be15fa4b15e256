package app.diary.notes;

import app.model.SummaryRecord;

import app.realm.model.o;

import io.realm.RealmQuery;

/**
 * Deletes a note whose noteName equals the given title. If nothing matches, nothing changes.
 */
public class DeleteNoteTransaction implements o.a_2 {
    public final String title;

    public DeleteNoteTransaction(NotesViewModel viewModel, String title){
        this.title = title;
    }

    @Override
    public void a(o realm) {
        realm.a();
        final RealmQuery<SummaryRecord> queryCriteria = new RealmQuery<>(realm, SummaryRecord.class);
        queryCriteria.a("noteName", title);
        // c() yields a single SummaryRecord, so one call removes at most one of several notes
        // sharing a title.
        final SummaryRecord summary = queryCriteria.c();
        if (summary != null) {
            summary.u();
        }
    }
}
