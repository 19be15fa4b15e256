package app.model;

import app.realm.model.RecordAccessor;
import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Holds subjectName, startTime and endTime. getReference, getTitle and getLabel return them in that order.
 */
public class SubjectRecord extends RealmObject
        implements RecordAccessor {

    public String subjectName;
    public String startTime;
    public String endTime;

    public SubjectRecord() {
        // Only an ObjectProxy injects its object context.
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    @Override
    public String getReference() {
        return this.subjectName;
    }

    @Override
    public String getTitle() {
        return this.startTime;
    }

    @Override
    public String getLabel() {
        return this.endTime;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }
}
