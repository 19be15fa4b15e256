// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: StorageTask (u = addOnSuccessListener, t = addOnFailureListener, f.a(activity, executor, listener) = addOnProgressListener), over the stand-in FileDownloadTask.
package c.d.d.f0;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

    public z u(OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(snapshot -> listener.onSuccess(snapshot(snapshot)));
        return this;
    }

    public z t(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public class Progress {
        public void a(Object activity, Object executor, f_2 listener) {
            // Activity and executor are ignored; StorageTask unregisters activity-scoped listeners
            // on stop and runs callbacks on the executor.
            task.addOnProgressListener(snapshot -> listener.a(snapshot(snapshot)));
        }
    }
}
