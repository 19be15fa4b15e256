/*
 * Exposes a subject's name and its start and end times through RecordAccessor. Each getter returns
 * its public field unchanged, so callers get whatever string was stored, null included. Nothing
 * here parses or checks the times, or relates start to end.
 */
package app.model;

import app.realm.model.RecordAccessor;
import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Holds subjectName, startTime and endTime.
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
    public String getSubjectName() {
        return this.subjectName;
    }

    @Override
    public String getStartTime() {
        return this.startTime;
    }

    @Override
    public String getEndTime() {
        return this.endTime;
    }
}
