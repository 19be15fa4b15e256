package app.ui.diary.exams;

import app.model.DetailRecord;

import app.realm.model.o;
import app.realm.model.w;

import io.realm.RealmQuery;

public class DeleteExamTransaction implements o.a_2 {
    public final String subjectName;

    public DeleteExamTransaction(ExamsViewModel examsViewModel, String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Matches on subjectName alone, so at most one exam record is affected per call, even if
     * several share that subject.
     */
    @Override
    public void a(o realmStore) {
        realmStore.a();
        RealmQuery<DetailRecord> realmQuery = new RealmQuery<>(realmStore, DetailRecord.class);
        realmQuery.a("subjectName", subjectName);
        w detailRecord = realmQuery.c();
        if (detailRecord!=null){
            (detailRecord).u();
        }
    }
}
