package app.ui.diary.exams;

import app.model.DetailRecord;

import io.realm.Realm;

public class AddExamTransaction implements Realm.Transaction {

    public final String subjectName;
    public final String examName;
    public final String examDate;

    public AddExamTransaction(ExamsViewModel examsViewModel, String subjectCode, String subjectName, String examDate) {
        this.subjectName = subjectCode;
        this.examName = subjectName;
        this.examDate = examDate;
    }

    /**
     * Each run inserts a new DetailRecord. No existing record is checked, so repeated adds create
     * duplicates.
     */
    @Override
    public void execute(Realm realmStore) {
        DetailRecord detailRecord = new DetailRecord();
        detailRecord.subjectName = subjectName;
        detailRecord.examName = examName;
        detailRecord.examDate = examDate;
        realmStore.copyToRealmOrUpdate(detailRecord);
    }
}
