package app.ui.diary.mysubjects;

import app.model.NameCodeRecord;

import io.realm.Realm;

import io.realm.RealmQuery;

public class UpdateSubjectTransaction implements Realm.Transaction {

    public final String subjectName;
    public final String newSubjectName;
    /**
     * This array is shared with the caller, and the transaction writes its status into index 0.
     */
    public final String[] resultStatus;
    public final String newTeacher;

    public UpdateSubjectTransaction(MySubjectsViewModel mySubjectsViewModel, String subjectName, String newSubjectName, String[] resultStatus, String newTeacher) {
        this.subjectName = subjectName;
        this.newSubjectName = newSubjectName;
        this.resultStatus = resultStatus;
        this.newTeacher = newTeacher;
    }

    /**
     * If subjectName is not found, resultStatus[0] is left untouched, so the caller must preset or
     * check it.
     */
    @Override
    public void execute(Realm realmStore) {
        RealmQuery<NameCodeRecord> realmQuery = realmStore.where(NameCodeRecord.class);
        realmQuery.equalTo("subjectName", subjectName);
        NameCodeRecord nameCodeRecord = realmQuery.findFirst();
        if (nameCodeRecord != null) {
            RealmQuery<NameCodeRecord> realmQuery2 = realmStore.where(NameCodeRecord.class);
            realmQuery2.equalTo("subjectName", newSubjectName);
            // Keeping the current name (editing only the code) is not a clash with another subject.
            if (!newSubjectName.equals(subjectName) && (realmQuery2.findFirst()) != null) {
                resultStatus[0] = "alreadyExist";
            } else {
                nameCodeRecord.setName(newSubjectName);
                nameCodeRecord.setCode(newTeacher);
                resultStatus[0] = "updated";
            }
        }
    }
}
