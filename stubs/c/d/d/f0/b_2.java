// Stand-in carrier for Firebase Storage internals used by the syllabus screen's inlined download: FileDownloadTask (p = total bytes); its snapshot a_2 has b = bytes downloaded and this$0 = the task.
package c.d.d.f0;

import com.google.firebase.storage.FileDownloadTask;

public class b_2 extends z {
    public long p = -1;

    b_2(FileDownloadTask task) {
        super(task);
    }

    @Override
    Object snapshot(FileDownloadTask.TaskSnapshot snapshot) {
        p = snapshot.getTotalByteCount();
        return new a_2(this, snapshot.getBytesTransferred());
    }

    public static class a_2 {
        public final b_2 this$0;
        public final long b;

        a_2(b_2 task, long bytesDownloaded) {
            this.this$0 = task;
            this.b = bytesDownloaded;
        }
    }
}
