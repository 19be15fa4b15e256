/*
 * Each of the four public string fields has a plain getter and setter that store and return the
 * value unchanged, with no validation. A null or any date or time format passes through as given.
 * Because the fields are public, callers can also write them directly without the setters. The
 * class itself never reads or combines the values.
 */
package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Holds a deadline's task, details, date and time.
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

    public void setTask(final String task) {
        this.task = task;
    }

    public void setDeadlineDate(final String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public void setDeadlineTime(final String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public void setTaskDetails(final String taskDetails) {
        this.taskDetails = taskDetails;
    }
}
