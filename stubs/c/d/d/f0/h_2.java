// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: StorageReference (d = getFile).
package c.d.d.f0;

import com.google.firebase.storage.StorageReference;

import java.io.File;

public class h_2 {
    public final StorageReference reference;

    public h_2(StorageReference reference) {
        this.reference = reference;
    }

    public z d(File destination) {
        return new b_2(reference.getFile(destination));
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
