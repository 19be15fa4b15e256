// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the stand-in's tree.
package com.google.firebase.database;

/**
 * Only reads are possible here: Firebase's DatabaseReference also writes with setValue,
 * updateChildren, push and removeValue, but none of these exist here.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null);
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            for (char c : part.toCharArray()) {
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']') {
                    throw new DatabaseException("Invalid Firebase Database path: " + path);
                }
            }
            if (out.length() > 0) {
                out.append('/');
            }
            out.append(part);
        }
        return out.toString();
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        if (path.isEmpty()) {
            return new DatabaseReference(database, child);
        }
        return new DatabaseReference(database, child.isEmpty() ? path : path + "/" + child);
    }

    /** Null at the root. */
    public DatabaseReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new DatabaseReference(database, slash < 0 ? "" : path.substring(0, slash));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, "");
    }

    /** Null at the root. */
    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    @Override
    public String toString() {
        // Gives the path, such as /a/b, whereas Firebase's DatabaseReference.toString gives the
        // full database URL.
        return getPath().toString();
    }
}
