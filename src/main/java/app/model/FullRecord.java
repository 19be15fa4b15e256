package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Holds a deadline's task, details, date and time. setTitle, setSummary, setSubtitle and
 * setPeriod write them in that order.
 */
public class FullRecord extends RealmObject {

    public String task;
    public String taskDetails;
    public String deadlineDate;
    public String deadlineTime;

    public FullRecord() {
        // Only an ObjectProxy injects its object context; otherwise the fields simply start null.
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    public String getTask() {
        return this.task;
    }

    public String getTaskDetails() {
        return this.taskDetails;
    }

    public String getDeadlineDate() {
        return this.deadlineDate;
    }

    public String getDeadlineTime() {
        return this.deadlineTime;
    }

    public String getTitle() {
        return this.task;
    }

    public String getSummary() {
        return this.taskDetails;
    }

    public String getDueDate() {
        return this.deadlineDate;
    }

    public String getPeriod() {
        return this.deadlineTime;
    }

    public void setTitle(final String title) {
        this.task = title;
    }

    public void setSubtitle(final String subtitle) {
        this.deadlineDate = subtitle;
    }

    public void setPeriod(final String period) {
        this.deadlineTime = period;
    }

    public void setSummary(final String summary) {
        this.taskDetails = summary;
    }
}
