package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * getNote, getNoteDetails and getCreatedOn return noteName, oneLiner and noteDate.
 */
public class SummaryRecord extends RealmObject {

    public String noteName, oneLiner, noteDate;

    public SummaryRecord() {
        // Only an ObjectProxy injects its object context.
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    public String getNoteDetails() {
        return this.oneLiner;
    }

    public String getNote() {
        return this.noteName;
    }

    public String getCreatedOn() {
        return this.noteDate;
    }

    public String getName() {
        return this.noteName;
    }
}
