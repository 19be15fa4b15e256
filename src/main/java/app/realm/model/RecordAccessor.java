package app.realm.model;

/**
 * Read-only view that exposes a record's reference, title and label as strings.
 */
public interface RecordAccessor {
	String getReference();

	String getTitle();

	String getLabel();
}
