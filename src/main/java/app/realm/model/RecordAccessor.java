package app.realm.model;

/**
 * Read-only view that exposes a class record's subject name, start time and end time as strings.
 */
public interface RecordAccessor {
	String getSubjectName();

	String getStartTime();

	String getEndTime();
}
