/*
 * Realm transaction that stores an exam with its subject name, date and time. It uses
 * copyToRealmOrUpdate, which needs a primary key on the record type and replaces any stored record
 * with the same key instead of adding a second one.
 */
package app.ui.diary.exams;

import app.model.DetailRecord;

import io.realm.Realm;

public class AddExamTransaction implements Realm.Transaction {

    public final String subjectName;
    public final String examDate;
    public final String examTime;

    public AddExamTransaction(ExamsViewModel examsViewModel, String subjectName, String examDate, String examTime) {
        this.subjectName = subjectName;
        this.examDate = examDate;
        this.examTime = examTime;
    }

    @Override
    public void execute(Realm realmStore) {
        DetailRecord detailRecord = new DetailRecord();
        detailRecord.subjectName = subjectName;
        detailRecord.examDate = examDate;
        detailRecord.examTime = examTime;
        realmStore.copyToRealmOrUpdate(detailRecord);
    }
}
