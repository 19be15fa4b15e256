/*
 * Realm transaction that builds a new deadline record from the task, details, due date and time it
 * holds, then inserts it. It calls copyToRealm rather than copyToRealmOrUpdate, so it only adds
 * records and never overwrites an existing one.
 */
package app.ui.diary.deadlines;

import app.model.FullRecord;

import io.realm.Realm;

public class SaveDeadlineTransaction implements Realm.Transaction {

    public final String task;
    public final String taskDetails;
    public final String dueDate;
    public final String deadlineTime;

    public SaveDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String task, String taskDetails, String dueDate, String deadlineTime) {
        this.task = task;
        this.taskDetails = taskDetails;
        this.dueDate = dueDate;
        this.deadlineTime = deadlineTime;
    }

    @Override
    public void execute(Realm realmStore) {
        FullRecord fullRecord = new FullRecord();
        fullRecord.task = task;
        fullRecord.taskDetails = taskDetails;
        fullRecord.deadlineDate = dueDate;
        fullRecord.deadlineTime = deadlineTime;
        realmStore.copyToRealm(fullRecord);
    }
}
