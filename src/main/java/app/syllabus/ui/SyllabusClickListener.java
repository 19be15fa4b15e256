/*
 * Reacts to a tap on a syllabus card by showing the progress UI and titling the toolbar with the
 * item's name. It then moves the activity's current reference one step on by that name before
 * requesting data for it. Results go to a PdfLinkValueListener holding a fresh map. The adapter's
 * listener must be a SyllabusActivity, or the cast throws ClassCastException.
 */
package app.syllabus.ui;

import android.util.Log;
import android.view.View;

import app.syllabus.callbacks.PdfLinkValueListener;
import app.ui.listener.SyllabusListener;
import c.d.d.s.d_2;
import c.d.d.s.f_2;
import c.d.d.s.o.n;
import c.d.d.s.o.r0;
import c.d.d.s.o.x;
import c.d.d.s.o.y;

import com.peldanix.student.ptustudentapp.ui.syllabusActivity.SyllabusActivity;

import java.util.HashMap;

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
        final SyllabusActivity syllabusActivity =
                (SyllabusActivity) listener;
        syllabusActivity.bottomProgressLayout.setVisibility(View.VISIBLE);
        syllabusActivity.toolbarTitle.setText(name);
        syllabusActivity.setProgressVisible(true);
        // A new, empty map on every tap, so entries from an earlier item are not mixed in; it is
        // shared only with the PdfLinkValueListener made below.
        final HashMap pdfLinks = new HashMap<>();
        // initialise the database repo and schedule a connection task on it
        final f_2 firebaseDatabase = syllabusActivity.database;
        firebaseDatabase.a();
        final n repo = firebaseDatabase.c_4;
        // touches the repo manager so that its class is initialised
        final y repoManager = y.b;
        repo.l(new x(repo));
        // currentRef is replaced and not restored, so each later tap builds on the item just
        // chosen; tapping "A" then "B" leaves it at the result of d("A") followed by d("B").
        final d_2 itemReference = syllabusActivity.currentRef.d(name);
        syllabusActivity.currentRef = itemReference;
        final PdfLinkValueListener pdfLinkListener =
                new PdfLinkValueListener(syllabusActivity, pdfLinks);
        // read the selected child once
        itemReference.a(new r0(itemReference.a, new c.d.d.s.h_2(itemReference, pdfLinkListener), itemReference.b()));
        Log.d(syllabusActivity.logTag,
              "onItemClickListener: " +
              name);
    }


}
