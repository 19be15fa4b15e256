package app.ui.diary.exams;

import app.model.DetailRecord;

import app.realm.model.o;

public class AddExamTransaction implements o.a_2 {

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
    public void a(o realmStore) {
        DetailRecord detailRecord = new DetailRecord();
        detailRecord.subjectName = subjectName;
        detailRecord.examName = examName;
        detailRecord.examDate = examDate;
        realmStore.d0(detailRecord);
    }
}
