/*
 * Holds the exam screen's state: live data for subjects and for exams, the application context,
 * and a BasicMethods instance built from that context at construction. Both live-data fields start
 * with no value.
 */
package app.ui.diary.exams;

import android.app.Application;
import android.content.Context;

import app.ads.billing.BasicMethods;
import app.model.DetailRecord;
import app.model.NameCodeRecord;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ExamsViewModel extends AndroidViewModel {

    public MutableLiveData<List<NameCodeRecord>> subjectList = new MutableLiveData<>();

    public Context context;
    public final MutableLiveData<List<DetailRecord>> examList;

    public BasicMethods repository;

    public ExamsViewModel(Application c) {
        super(c);
        context = getApplication();
        repository = new BasicMethods(context);
        examList = new MutableLiveData<>();
    }

}
