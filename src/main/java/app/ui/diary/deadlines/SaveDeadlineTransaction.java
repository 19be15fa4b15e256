package app.ui.diary.deadlines;

import app.model.FullRecord;

import io.realm.Realm;

/**
 * Each run inserts a new FullRecord. Nothing checks for an existing record with the same task, so
 * repeated saves add duplicates.
 */
public class SaveDeadlineTransaction implements Realm.Transaction {

    public final String task;
    public final String subject;
    public final String dueDate;
    public final String notes;

    public SaveDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String task, String subject, String dueDate, String notes) {
        this.task = task;
        this.subject = subject;
        this.dueDate = dueDate;
        this.notes = notes;
    }

    @Override
    public void execute(Realm realmStore) {
        FullRecord fullRecord = new FullRecord();
        fullRecord.task = task;
        fullRecord.taskDetails = subject;
        fullRecord.deadlineDate = dueDate;
        fullRecord.deadlineTime = notes;
        realmStore.copyToRealm(fullRecord);
    }
}
