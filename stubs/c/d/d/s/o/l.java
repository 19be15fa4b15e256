// Stand-in carrier for Firebase Realtime Database internals used by the syllabus screen's inlined reads: a Path (g = the root, p = child path), written "/a/b".
package c.d.d.s.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class l {
    public static final l g = new l("");
    final List<String> parts = new ArrayList<>();

    public l(String path) {
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
    }

    private l(List<String> parts) {
        this.parts.addAll(parts);
    }

    public l p(l child) {
        l joined = new l(parts);
        joined.parts.addAll(child.parts);
        return joined;
    }

    /** The parent path, or null at the root. */
    public l parent() {
        return parts.isEmpty() ? null : new l(parts.subList(0, parts.size() - 1));
    }

    /** The last key, or null at the root. */
    public String back() {
        return parts.isEmpty() ? null : parts.get(parts.size() - 1);
    }

    public boolean isEmpty() {
        return parts.isEmpty();
    }

    public int size() {
        return parts.size();
    }

    @Override
    public String toString() {
        return parts.isEmpty() ? "/" : "/" + String.join("/", parts);
    }

    List<String> list() {
        return Collections.unmodifiableList(parts);
    }
}
