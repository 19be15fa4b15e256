/*
 * Read access to an exam's subject name, date and time strings.
 */
package app.realm.model;

public interface MyDatesheetModelClassAccess {
    String getSubjectName();

    String getExamDate();

    String getExamTime();
}
