package app.diary.timetable;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.NameCodeRecord;
import app.model.SubjectRecord;


import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;

import java.util.List;

/**
 * Publishes the classes stored in whichever realm the caller passes in. Each day fragment supplies
 * its own realm.
 */
public class SubjectsViewModel extends AndroidViewModel {
    public MutableLiveData<List<NameCodeRecord>> summaries = new MutableLiveData<>();
    public MutableLiveData<List<SubjectRecord>> classes = new MutableLiveData<>();

    public SubjectsViewModel(Application application) {
        super(application);
    }

    /**
     * Removes the class whose subjectname, startTime and endTime fields equal the three arguments,
     * then republishes the full list.
     */
    public void deleteClass(Realm realm, final String subject, final String start, final String end) {
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<SubjectRecord> query = realm.where(SubjectRecord.class);
                    query.equalTo("subjectName", subject);
                    query.and();
                    query.equalTo("startTime", start);
                    query.and();
                    query.equalTo("endTime", end);
                    SubjectRecord subjectRecord = (SubjectRecord) query.findFirst();
                    // When nothing matches, the realm is left unchanged, and the list is still
                    // republished below.
                    if (subjectRecord != null) {
                        subjectRecord.deleteFromRealm();
                    }
                }
            });

        } catch (RealmException e) {
            // Only RealmException is caught and logged. Anything else propagates, but the finally
            // block runs first.
            Log.d("MySubjectsViewModel", "deleteClass: "+e.getMessage());
        }
        finally {
            // query every stored class again and publish the result
            loadClasses(realm);
        }
    }

    /**
     * Reads every SubjectRecord in the given realm with no filter and an empty ordering, and posts
     * them to classes. Returns the same holder on every call.
     */
    public MutableLiveData<List<SubjectRecord>> loadClasses(Realm realm) {
        // query every stored class
        classes.setValue(realm.where(SubjectRecord.class).findAll());
        return classes;
    }
}
