// Stand-in carrier for Cloud Firestore internals used by BasicMethods's inlined write pipeline: a field path (q = is prefix of, j = its text).
package c.d.d.x.e0;

public class j {
    final String path;

    public j(String path) {
        this.path = path;
    }

    public boolean q(j other) {
        return other.path.equals(path) || other.path.startsWith(path + ".");
    }

    public String j() {
        return path;
    }
}
