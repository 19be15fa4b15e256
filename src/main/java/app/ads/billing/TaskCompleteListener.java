package app.ads.billing;

import c.d.b.b.m.e_2;
import c.d.b.b.m.j;

import com.peldanix.student.ptustudentapp.utilities.MyApplication;

public class TaskCompleteListener implements e_2<Void> {

    public TaskCompleteListener(final MyApplication application) {

    }

    @Override
    public void a(j<Void> task) {

        // q() is called on the completed task and its return value is discarded.
        task.q();
    }
}
