package app.ui.diary.deadlines;

import app.model.FullRecord;

import app.realm.model.o;
import app.realm.model.w;

import io.realm.RealmQuery;

public class DeleteDeadlineTransaction implements o.a_2 {

    public final String taskKey;

    public DeleteDeadlineTransaction(DeadlinesViewModel deadlinesViewModel, String taskKey) {
        this.taskKey = taskKey;
    }

    /**
     * Acts on at most one record matched by task. An unmatched key does nothing and reports
     * nothing back.
     */
    @Override
    public void a(o realmStore) {
        realmStore.a();
        RealmQuery<FullRecord> realmQuery = new RealmQuery<>(realmStore, FullRecord.class);
        realmQuery.a("task", taskKey);
        w fullRecord = realmQuery.c();
        if (fullRecord!=null){
            (fullRecord).u();
        }
    }
}
