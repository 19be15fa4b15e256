/*
 * Turns single Firestore document reads into LiveData. Both public getters build a
 * DocumentReference and pass it to read, which starts one asynchronous get and returns an empty
 * MutableLiveData that is filled when the snapshot arrives. getUserData addresses the per-user
 * subcollections under users/{email}. Each call creates a new LiveData and the ViewModel caches
 * nothing, so each call costs one read.
 */
package app.ads.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

/**
 * Reads Firestore documents for the screens; each call reads the document once and posts its
 * fields, on the main thread, when the document exists.
 */
public class FirestoreViewModel extends ViewModel {

    /** Document {collection}/{document}. */
    public LiveData<Map<String, Object>> getDocument(String collection, String document) {
        return read(FirebaseFirestore.getInstance().collection(collection).document(document));
    }

    /** Document users/{email}/{mainCollection}/{subCollection}, as BasicMethods.saveUserDataInFirestore writes it. */
    public LiveData<Map<String, Object>> getUserData(String email, String mainCollection, String subCollection) {
        return read(FirebaseFirestore.getInstance().collection("users").document(email)
                .collection(mainCollection).document(subCollection));
    }

    private LiveData<Map<String, Object>> read(DocumentReference reference) {
        final MutableLiveData<Map<String, Object>> data = new MutableLiveData<>();
        reference.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                // A missing document leaves the LiveData without a value, so observers never fire;
                // a failed get has no listener and ends the same way.
                if (snapshot.exists()) {
                    data.setValue(snapshot.getData());
                }
            }
        });
        // Returned before the read completes; callers must observe it, because getValue is still
        // null at this point.
        return data;
    }
}
