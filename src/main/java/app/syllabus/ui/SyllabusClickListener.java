package app.syllabus.ui;

import android.util.Log;
import android.view.View;

import app.syllabus.callbacks.PdfLinkValueListener;
import app.ui.listener.SyllabusListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.util.HashMap;

/**
 * Shows progress and titles the screen with the item name. It then attaches a PdfLinkValueListener
 * to the child with that name.
 */
public class SyllabusClickListener implements View.OnClickListener {

    public final String itemName;
    public final SyllabusItemAdapter adapter;

    public SyllabusClickListener(final SyllabusItemAdapter adapter,
                                 final String item) {
        this.adapter = adapter;
        this.itemName = item;
    }


    @Override
    public void onClick(final View v) {
        final SyllabusListener listener = this.adapter.listener;
        final String name = this.itemName;
        // The adapter's listener must be a SyllabusActivity, or this cast throws
        // ClassCastException.
        final SyllabusActivity syllabusActivity =
                (SyllabusActivity) listener;
        syllabusActivity.bottomProgressLayout.setVisibility(View.VISIBLE);
        syllabusActivity.toolbarTitle.setText(name);
        syllabusActivity.setProgressVisible(true);
        // Each click creates a new map and hands it to PdfLinkValueListener.
        final HashMap pdfLinks = new HashMap<>();
        // bring the database connection back online
        final FirebaseDatabase firebaseDatabase = syllabusActivity.database;
        firebaseDatabase.goOnline();
        final DatabaseReference itemReference = syllabusActivity.currentRef.child(name);
        // The activity's reference is replaced by the child. Each later click therefore resolves
        // its name under the previously clicked item, not the original root.
        syllabusActivity.currentRef = itemReference;
        final PdfLinkValueListener pdfLinkListener =
                new PdfLinkValueListener(syllabusActivity, pdfLinks);
        // register the listener for the selected child
        itemReference.addValueEventListener(pdfLinkListener);
        Log.d(syllabusActivity.logTag,
              "onItemClickListener: " +
              name);
    }


}
