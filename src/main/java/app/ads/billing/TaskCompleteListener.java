package app.ads.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.peldanix.student.ptustudentapp.utilities.MyApplication;

public class TaskCompleteListener implements OnCompleteListener<Void> {

    public TaskCompleteListener(final MyApplication application) {

    }

    @Override
    public void onComplete(Task<Void> task) {

        // isSuccessful() is called on the completed task and its return value is discarded.
        task.isSuccessful();
    }
}
