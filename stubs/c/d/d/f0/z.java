// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: StorageTask (u = addOnSuccessListener, t = addOnFailureListener, f.a(activity, executor, listener) = addOnProgressListener), over the stand-in FileDownloadTask.
package c.d.d.f0;

import com.google.firebase.storage.FileDownloadTask;

public class z {
    final FileDownloadTask task;
    public final Progress f = new Progress();

    z(FileDownloadTask task) {
        this.task = task;
    }

    Object snapshot(FileDownloadTask.TaskSnapshot snapshot) {
        return snapshot;
    }

    public z u(c.d.b.b.m.g_2 listener) {
        task.addOnSuccessListener(snapshot -> listener.b(snapshot(snapshot)));
        return this;
    }

    public z t(c.d.b.b.m.f_2 listener) {
        task.addOnFailureListener(listener::c);
        return this;
    }

    public class Progress {
        public void a(Object activity, Object executor, f_2 listener) {
            task.addOnProgressListener(snapshot -> listener.a(snapshot(snapshot)));
        }
    }
}
