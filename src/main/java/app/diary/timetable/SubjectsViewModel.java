package app.diary.timetable;

import android.app.Application;
import android.util.Log;

import b.q.o;

import app.model.NameCodeRecord;
import app.model.SubjectRecord;

import app.realm.model.m;
import app.realm.model.v;
import app.realm.model.z;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

/**
 * Publishes the classes stored in whichever realm the caller passes in. Each day fragment supplies
 * its own realm.
 */
public class SubjectsViewModel extends b.q.a_2 {
    public o<List<NameCodeRecord>> summaries = new o<>();
    public o<List<SubjectRecord>> classes = new o<>();

    public SubjectsViewModel(Application application) {
        super(application);
    }

    /**
     * Removes the class whose subjectname, startTime and endTime fields equal the three arguments,
     * then republishes the full list.
     */
    public void deleteClass(d.c.o realm, final String subject, final String start, final String end) {
        try {
            realm.e0(new d.c.o.a_2() {
                @Override
                public void a(d.c.o realm) {
                    realm.a();
                    RealmQuery<SubjectRecord> query = new RealmQuery<>(realm, SubjectRecord.class);
                    query.a("subjectname", subject);
                    query.b.a();
                    query.a("startTime", start);
                    query.b.a();
                    query.a("endTime", end);
                    SubjectRecord subjectRecord = (SubjectRecord) query.c();
                    // When nothing matches, the realm is left unchanged, and the list is still
                    // republished below.
                    if (subjectRecord != null) {
                        subjectRecord.u();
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
            realm.a();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery tableQuery = null;
            if (v.class.isAssignableFrom(SubjectRecord.class)) {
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
            m results = new z<>(realm, osResults, SubjectRecord.class);
            results.d_5.a();
            OsResults loadedResults = results.g;
            if (!loadedResults.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                loadedResults.notifyChangeListeners(0L);
            }
            // loadClasses posts into classes and returns that same holder, so the refreshed list
            // reaches the observers the fragment registered on it.
            loadClasses(realm).h(results);
        }
    }

    /**
     * Reads every SubjectRecord in the given realm with no filter and an empty ordering, and posts
     * them to classes. Returns the same holder on every call.
     */
    public o<List<SubjectRecord>> loadClasses(d.c.o realm) {
        // query every stored class
        realm.a();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!v.class.isAssignableFrom(SubjectRecord.class)) {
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
        m results = new z<>(realm, osResults, SubjectRecord.class);
        results.d_5.a();
        OsResults loadedResults = results.g;
        if (!loadedResults.h) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
            loadedResults.notifyChangeListeners(0L);
        }
        classes.h(results);
        return classes;
    }
}
