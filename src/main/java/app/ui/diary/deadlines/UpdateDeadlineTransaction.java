package app.ui.diary.deadlines;

import app.model.FullRecord;

import io.realm.Realm;

import io.realm.RealmQuery;

public class UpdateDeadlineTransaction implements Realm.Transaction {

    public final String taskKey;
    public final String subject;
    public final String dueDate;
    public final String notes;
    public final String priority;

    public UpdateDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String taskKey, String subject, String dueDate, String notes, String priority) {
        this.taskKey = taskKey;
        this.subject = subject;
        this.dueDate = dueDate;
        this.notes = notes;
        this.priority = priority;
    }

    /**
     * Looks up the record by its task field, and an unmatched taskKey changes nothing.
     */
    @Override
    public void execute(Realm realmStore) {
        realmStore.a();
        RealmQuery<FullRecord> realmQuery = new RealmQuery<>(realmStore, FullRecord.class);
        realmQuery.equalTo("task", taskKey);
        FullRecord fullRecord = realmQuery.findFirst();
        if (fullRecord != null) {
            fullRecord.setTitle(subject);
            fullRecord.setSummary(dueDate);
            fullRecord.setSubtitle(notes);
            fullRecord.setPeriod(priority);
        }
    }
}
