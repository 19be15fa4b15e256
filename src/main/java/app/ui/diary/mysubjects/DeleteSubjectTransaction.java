package app.ui.diary.mysubjects;

import app.model.NameCodeRecord;

import app.realm.model.o;
import app.realm.model.w;

import io.realm.RealmQuery;

public class DeleteSubjectTransaction implements o.a_2 {

    public final String subjectName;

    public DeleteSubjectTransaction(MySubjectsViewModel mySubjectsViewModel, String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Acts on at most one record matched by subjectName. An unknown name does nothing and reports
     * nothing back.
     */
    @Override
    public void a(o realmStore) {
        realmStore.a();
        RealmQuery<NameCodeRecord> realmQuery = new RealmQuery<>(realmStore, NameCodeRecord.class);
        realmQuery.a("subjectName", subjectName);
        w nameCodeRecord = realmQuery.c();
        if(nameCodeRecord!=null){
            (nameCodeRecord).u();
        }
    }
}
