package app.model;

import app.realm.model.MyDatesheetModelClassAccess;
import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * getSubjectName, getExamDate and getExamTime return subjectName, examDate and examTime.
 */
public class DetailRecord extends RealmObject
        implements MyDatesheetModelClassAccess {

    @PrimaryKey
    public String subjectName;
    public String examDate;
    public String examTime;

    public DetailRecord() {
        // Only an ObjectProxy injects its object context; otherwise the constructor does nothing.
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    @Override
    public String getSubjectName() {
        return this.subjectName;
    }

    @Override
    public String getExamDate() {
        return this.examDate;
    }

    @Override
    public String getExamTime() {
        return this.examTime;
    }
}
