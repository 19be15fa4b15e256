package app.diary.timetable;

import app.model.SubjectRecord;

import io.realm.Realm;

/**
 * Writes one SubjectRecord with the chosen subject and times, then marks the shared status as
 * added.
 */
public class InsertClassTransaction implements Realm.Transaction {
    public final String subject;
    public final String startTime;
    public final String endTime;
    public final String[] status;

    public InsertClassTransaction(SubjectsViewModel viewModel, String subject, String startTime,
                                  String endTime, String status[]){
        this.subject = subject;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
    }

    @Override
    public void execute(Realm realm) {
        final SubjectRecord subjectRecord = new SubjectRecord();
        subjectRecord.subjectName = subject;
        subjectRecord.startTime = startTime;
        subjectRecord.endTime = endTime;
        realm.copyToRealm(subjectRecord);
        // Set only after copyToRealm returns. If it throws, the status is not set here; the caller
        // records "failed" for a RealmException.
        status[0] = "classAdded";
    }
}
