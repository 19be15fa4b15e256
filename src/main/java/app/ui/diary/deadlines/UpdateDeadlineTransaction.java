/*
 * Realm transaction that edits an existing deadline in place. It finds the record whose task field
 * equals taskKey and overwrites its task, details, date and time with the held values. The lookup
 * key is kept separate from the new task, so a deadline can be renamed. After a rename, later
 * deletes or updates must pass the new task value as their key.
 */
package app.ui.diary.deadlines;

import app.model.FullRecord;

import io.realm.Realm;

import io.realm.RealmQuery;

public class UpdateDeadlineTransaction implements Realm.Transaction {

    public final String taskKey;
    public final String task;
    public final String taskDetails;
    public final String deadlineDate;
    public final String deadlineTime;

    public UpdateDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String taskKey, String task, String taskDetails, String deadlineDate, String deadlineTime) {
        this.taskKey = taskKey;
        this.task = task;
        this.taskDetails = taskDetails;
        this.deadlineDate = deadlineDate;
        this.deadlineTime = deadlineTime;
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
            fullRecord.setTask(task);
            fullRecord.setTaskDetails(taskDetails);
            fullRecord.setDeadlineDate(deadlineDate);
            fullRecord.setDeadlineTime(deadlineTime);
        }
    }
}
