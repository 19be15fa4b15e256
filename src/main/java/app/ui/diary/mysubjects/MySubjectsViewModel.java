/*
 * Adds a subject, then republishes the full subject list. addSubject runs a synchronous
 * transaction on the given Realm that inserts a record only if no stored subject has that name.
 * The outcome goes into a one-element array, because the anonymous transaction cannot assign a
 * local variable. The finally block rebuilds an unsorted result set over every stored subject and
 * posts it with setValue, so the caller must be on the main thread.
 */
package app.ui.diary.mysubjects;

import android.util.Log;

import app.model.NameCodeRecord;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.realm.RealmModel;
import io.realm.RealmResults;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class MySubjectsViewModel extends ViewModel {

    public final MutableLiveData<List<NameCodeRecord>> subjects = new MutableLiveData<>();

    public String addSubject(Realm realmStore, final String subjectName, final String code) {
        // By the return, this holds "alreadyExist", "added" or "Fail to add"; an exception other
        // than RealmException propagates after the finally block, so the return is not reached.
        final String[] resultStatus = new String[1];
        try {

            realmStore.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.a();
                    RealmQuery<NameCodeRecord> realmQuery = new RealmQuery<>(realm, NameCodeRecord.class);
                    realmQuery.equalTo("subjectName", subjectName);
                    NameCodeRecord subject = realmQuery.findFirst();
                    // Matching is exact and case-sensitive, so "Math" and "math" count as
                    // different subjects.
                    if (subject != null) {
                        resultStatus[0] = "alreadyExist";
                    } else {
                        NameCodeRecord nameCodeRecord = new NameCodeRecord();
                        nameCodeRecord.subjectName = subjectName;
                        nameCodeRecord.code = code;
                        realm.copyToRealm(nameCodeRecord);
                        resultStatus[0] = "added";

                    }
                }
            });
        } catch (RealmException exception) {
            Log.d("MySubjectsViewModel", "addSubject: " + exception.getMessage());
            // Realm cancels the transaction when it throws, so no partial record is left behind.
            resultStatus[0] = "Fail to add";
        } finally {
            // query all stored subjects, load the results and publish them
            realmStore.a();
            // An empty ordering means the published results are neither sorted nor filtered.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery tableQuery = null;
            if (RealmModel.class.isAssignableFrom(NameCodeRecord.class)) {
                Table table = realmStore.l.b(NameCodeRecord.class).c;
                long nativeWhere = table.nativeWhere(table.d);
                tableQuery = new TableQuery(table.e, table, nativeWhere);
            }
            realmStore.a();
            OsSharedRealm sharedRealm = realmStore.g;
            tableQuery.a();
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.e, ordering.d);
            OsResults osResults = new OsResults(sharedRealm, tableQuery.d, nativeResults);
            RealmResults<NameCodeRecord> subjectList = new RealmResults<>(realmStore, osResults, NameCodeRecord.class);
            subjectList.d_5.a();
            OsResults loadedResults = subjectList.g;
            // Only when this flag is clear does the code evaluate the query and notify change
            // listeners before the list is published.
            if (!loadedResults.h) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.d, false);
                loadedResults.notifyChangeListeners(0L);
            }
            Log.d("MySubjectsViewModel", "getSubjectList: changed");
            // This runs after a duplicate or a failure too, so observers are refreshed in every
            // case.
            this.subjects.setValue(subjectList);

        }
        return resultStatus[0];
    }

}
