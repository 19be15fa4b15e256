package app.ui.diary.mysubjects;

import app.model.NameCodeRecord;

import io.realm.Realm;
import io.realm.RealmObject;

import io.realm.RealmQuery;

public class DeleteSubjectTransaction implements Realm.Transaction {

    public final String subjectName;

    public DeleteSubjectTransaction(MySubjectsViewModel mySubjectsViewModel, String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Acts on at most one record matched by subjectName. An unknown name does nothing and reports
     * nothing back.
     */
    @Override
    public void execute(Realm realmStore) {
        RealmQuery<NameCodeRecord> realmQuery = realmStore.where(NameCodeRecord.class);
        realmQuery.equalTo("subjectName", subjectName);
        RealmObject nameCodeRecord = realmQuery.findFirst();
        if(nameCodeRecord!=null){
            (nameCodeRecord).deleteFromRealm();
        }
    }
}
