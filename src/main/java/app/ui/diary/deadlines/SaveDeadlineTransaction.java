package app.ui.diary.deadlines;

import app.model.FullRecord;

import app.realm.model.o;

/**
 * Each run inserts a new FullRecord. Nothing checks for an existing record with the same task, so
 * repeated saves add duplicates.
 */
public class SaveDeadlineTransaction implements o.a_2 {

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
    public void a(o realmStore) {
        FullRecord fullRecord = new FullRecord();
        fullRecord.task = task;
        fullRecord.subject = subject;
        fullRecord.dueDate = dueDate;
        fullRecord.notes = notes;
        realmStore.c0(fullRecord);
    }
}
