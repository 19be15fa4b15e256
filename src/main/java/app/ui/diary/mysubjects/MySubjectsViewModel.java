package app.ui.diary.mysubjects;

import android.util.Log;

import app.model.NameCodeRecord;

import b.q.o;
import b.q.v;

import app.realm.model.m;
import app.realm.model.z;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class MySubjectsViewModel extends v {

    public final o<List<NameCodeRecord>> subjects = new o<>();

    /**
     * Returns "alreadyExist" when this name is already stored, "added" after an insert, and "Fail
     * to add" on a RealmException. The list is republished in every case because that work sits in
     * finally.
     */
    public String addSubject(d.c.o realmStore, final String subjectName, final String code) {
        // A one-element array lets the anonymous transaction write back a status. Captured locals
        // must be effectively final.
        final String[] resultStatus = new String[1];
        try {

            realmStore.e0(new d.c.o.a_2() {
                @Override
                public void a(d.c.o realm) {
                    realm.a();
                    RealmQuery<NameCodeRecord> realmQuery = new RealmQuery<>(realm, NameCodeRecord.class);
                    // Duplicates are judged by name only. The same name with a different code
                    // still counts as existing.
                    realmQuery.a("subjectName", subjectName);
                    NameCodeRecord subject = realmQuery.c();
                    if (subject != null) {
                        resultStatus[0] = "alreadyExist";
                    } else {
                        NameCodeRecord nameCodeRecord = new NameCodeRecord();
                        nameCodeRecord.subjectName = subjectName;
                        nameCodeRecord.code = code;
                        realm.c0(nameCodeRecord);
                        resultStatus[0] = "added";

                    }
                }
            });
        } catch (RealmException exception) {
            Log.d("MySubjectsViewModel", "addSubject: " + exception.getMessage());
            resultStatus[0] = "Fail to add";
        } finally {
            // query all stored subjects, load the results and publish them
            realmStore.a();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery tableQuery = null;
            if (d.c.v.class.isAssignableFrom(NameCodeRecord.class)) {
                Table table = realmStore.l.b(NameCodeRecord.class).c;
                long nativeWhere = table.nativeWhere(table.d);
                tableQuery = new TableQuery(table.e, table, nativeWhere);
            }
            realmStore.a();
            OsSharedRealm sharedRealm = realmStore.g;
            tableQuery.a();
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.e, ordering.d);
            OsResults osResults = new OsResults(sharedRealm, tableQuery.d, nativeResults);
            m subjectList = new z<>(realmStore, osResults, NameCodeRecord.class);
            subjectList.d_5.a();
            OsResults loadedResults = subjectList.g;
            if (!loadedResults.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                loadedResults.notifyChangeListeners(0L);
            }
            Log.d("MySubjectsViewModel", "getSubjectList: changed");
            // Publishes the whole stored subject list, not just the subject that was added.
            this.subjects.h(subjectList);

        }
        return resultStatus[0];
    }

}
