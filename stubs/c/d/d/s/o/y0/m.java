// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: path validation (a = a child path, b = a path from the root); a bad key throws DatabaseException.
package c.d.d.s.o.y0;

import com.google.firebase.database.DatabaseException;

public class m {
    public static void a(String path) {
        for (char c : path.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']') {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path.startsWith("/.info") ? path.substring(6) : path);
    }
}
