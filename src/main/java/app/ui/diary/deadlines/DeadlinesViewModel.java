/*
 * Holds the deadline list as live data for the deadlines screen; it has no value until something
 * sets one.
 */
package app.ui.diary.deadlines;

import android.app.Application;

import app.model.FullRecord;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DeadlinesViewModel extends AndroidViewModel {

    public final MutableLiveData<List<FullRecord>> deadlineList;

    public DeadlinesViewModel(Application c) {
        super(c);
        deadlineList = new MutableLiveData<>();
    }
}
