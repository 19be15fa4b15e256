package app.ui.diary.deadlines;

import app.model.FullRecord;

import io.realm.Realm;
import io.realm.RealmObject;

import io.realm.RealmQuery;

public class DeleteDeadlineTransaction implements Realm.Transaction {

    public final String taskKey;

    public DeleteDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String taskKey) {
        this.taskKey = taskKey;
    }

    /**
     * Acts on at most one record matched by task. An unmatched key does nothing and reports
     * nothing back.
     */
    @Override
    public void execute(Realm realmStore) {
        RealmQuery<FullRecord> realmQuery = realmStore.where(FullRecord.class);
        realmQuery.equalTo("task", taskKey);
        RealmObject fullRecord = realmQuery.findFirst();
        if (fullRecord!=null){
            (fullRecord).deleteFromRealm();
        }
    }
}
