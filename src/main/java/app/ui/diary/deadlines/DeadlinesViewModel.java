package app.ui.diary.deadlines;

import android.app.Application;

import app.model.FullRecord;

import b.q.a_2;
import b.q.o;

import java.util.List;

/**
 * Holds only the deadlines holder. The Application is passed straight to the superclass.
 */
public class DeadlinesViewModel extends a_2 {

    public final o<List<FullRecord>> deadlines;

    public DeadlinesViewModel(Application c) {
        super(c);
        deadlines = new o<>();
    }
}
