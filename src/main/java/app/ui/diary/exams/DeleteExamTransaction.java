package app.ui.diary.exams;

import app.model.DetailRecord;

import io.realm.Realm;
import io.realm.RealmObject;

import io.realm.RealmQuery;

public class DeleteExamTransaction implements Realm.Transaction {
    public final String subjectName;

    public DeleteExamTransaction(ExamsViewModel examsViewModel, String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Matches on subjectName alone, so at most one exam record is affected per call, even if
     * several share that subject.
     */
    @Override
    public void execute(Realm realmStore) {
        RealmQuery<DetailRecord> realmQuery = realmStore.where(DetailRecord.class);
        realmQuery.equalTo("subjectName", subjectName);
        RealmObject detailRecord = realmQuery.findFirst();
        if (detailRecord!=null){
            (detailRecord).deleteFromRealm();
        }
    }
}
