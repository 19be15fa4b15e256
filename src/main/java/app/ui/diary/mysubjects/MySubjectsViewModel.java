package app.ui.diary.mysubjects;

import android.util.Log;

import app.model.NameCodeRecord;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;

import java.util.List;

public class MySubjectsViewModel extends ViewModel {

    public final MutableLiveData<List<NameCodeRecord>> subjects = new MutableLiveData<>();

    /**
     * Returns "alreadyExist" when this name is already stored, "added" after an insert, and "Fail
     * to add" on a RealmException. The list is republished in every case because that work sits in
     * finally.
     */
    public String addSubject(Realm realmStore, final String subjectName, final String code) {
        // A one-element array lets the anonymous transaction write back a status. Captured locals
        // must be effectively final.
        final String[] resultStatus = new String[1];
        try {

            realmStore.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<NameCodeRecord> realmQuery = realm.where(NameCodeRecord.class);
                    // Duplicates are judged by name only. The same name with a different code
                    // still counts as existing.
                    realmQuery.equalTo("subjectName", subjectName);
                    NameCodeRecord subject = realmQuery.findFirst();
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
            resultStatus[0] = "Fail to add";
        } finally {
            // query all stored subjects, load the results and publish them
            Log.d("MySubjectsViewModel", "getSubjectList: changed");
            // Publishes the whole stored subject list, not just the subject that was added.
            this.subjects.setValue(realmStore.where(NameCodeRecord.class).findAll());

        }
        return resultStatus[0];
    }

}
