/*
 * Holds the timetable entries of whichever Realm a caller passes in and exposes them as LiveData.
 * deleteClass removes one matching entry inside a write transaction. Afterwards, even when that
 * step fails, it queries the whole SubjectRecord table again and publishes the result through the
 * holder that loadClasses returns. loadClasses runs the same unsorted full-table query on its own
 * and stores the result in classes. Both methods call setValue, so they must run on the main
 * thread with a Realm that is open on that thread.
 */
package app.diary.timetable;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.NameCodeRecord;
import app.model.SubjectRecord;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class SubjectsViewModel extends AndroidViewModel {
    public MutableLiveData<List<NameCodeRecord>> subjects = new MutableLiveData<>();
    /**
     * Receives the live RealmResults from each query; observers get it as a plain List of
     * SubjectRecord.
     */
    public MutableLiveData<List<SubjectRecord>> classes = new MutableLiveData<>();

    public SubjectsViewModel(Application application) {
        super(application);
    }

    /**
     * Matches on subject, start and end together. With no match nothing is deleted. When two
     * entries share all three values, only the one findFirst returns is removed, so two identical
     * 9:00–10:00 rows leave one behind.
     */
    public void deleteClass(Realm realm, final String subject, final String start, final String end) {
        try {
            // executeTransaction commits when execute returns and cancels the write if execute
            // throws, so a failed step leaves the file unchanged.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.a();
                    RealmQuery<SubjectRecord> query = new RealmQuery<>(realm, SubjectRecord.class);
                    query.equalTo("subjectName", subject);
                    query.b.a();
                    query.equalTo("startTime", start);
                    query.b.a();
                    query.equalTo("endTime", end);
                    SubjectRecord subjectRecord = query.findFirst();
                    if (subjectRecord != null) {
                        subjectRecord.deleteFromRealm();
                    }
                }
            });

        } catch (RealmException e) {
            // Only RealmException is caught and logged; any other exception still reaches the
            // caller once the finally block has run.
            Log.d("MySubjectsViewModel", "deleteClass: "+e.getMessage());
        }
        finally {
            // query every stored class again and publish the result
            realm.a();
            // No sort or distinct descriptors are added, so the results keep the table's own
            // order.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery tableQuery = null;
            // tableQuery is set only when SubjectRecord is a RealmModel, and it is used below, so
            // SubjectRecord has to stay one.
            if (RealmModel.class.isAssignableFrom(SubjectRecord.class)) {
                Table table = realm.l.b(SubjectRecord.class).c;
                long nativeWhere = table.nativeWhere(table.d);
                tableQuery = new TableQuery(table.e, table, nativeWhere);
            }
            realm.a();
            OsSharedRealm sharedRealm = realm.g;
            int resultsFlag = OsResults.l;
            tableQuery.a();
            // The native results come from a table query with no conditions added, so they cover
            // every stored SubjectRecord.
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.e, ordering.d);
            OsResults osResults = new OsResults(sharedRealm, tableQuery.d, nativeResults);
            RealmResults<SubjectRecord> results = new RealmResults<>(realm, osResults, SubjectRecord.class);
            results.d_5.a();
            OsResults loadedResults = results.g;
            // Unless h is set, the query is evaluated now and change listeners are notified before
            // the results are published.
            if (!loadedResults.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                loadedResults.notifyChangeListeners(0L);
            }
            // loadClasses stores its own fresh results in classes and returns that same holder;
            // setValue then replaces them with the results built here.
            loadClasses(realm).setValue(results);
        }
    }

    /**
     * Returns the same classes holder on every call, so repeated calls update one LiveData instead
     * of creating new ones.
     */
    public MutableLiveData<List<SubjectRecord>> loadClasses(Realm realm) {
        // query every stored class
        realm.a();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!RealmModel.class.isAssignableFrom(SubjectRecord.class)) {
            tableQuery = null;
        } else {
            Table table = realm.l.b(SubjectRecord.class).c;
            long nativeWhere = table.nativeWhere(table.d);
            tableQuery = new TableQuery(table.e, table, nativeWhere);
        }
        realm.a();
        OsSharedRealm sharedRealm = realm.g;
        int resultsFlag = OsResults.l;
        tableQuery.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.e, ordering.d);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.d, nativeResults);
        RealmResults<SubjectRecord> results = new RealmResults<>(realm, osResults, SubjectRecord.class);
        results.d_5.a();
        OsResults loadedResults = results.g;
        if (!loadedResults.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // setValue has to be called on the main thread; observers that are already active receive
        // the new list at once.
        classes.setValue(results);
        return classes;
    }
}
