/*
 * Handles taps on a note's delete icon: it logs the position fixed at bind time, then passes it to
 * the adapter's callback through onItemSelected.
 */
package app.notes.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class NoteDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final NoteAdapter adapter;

    public NoteDeleteClickListener(@NonNull NoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("JobScheduler", "onClick: " + position);
        // Throws NullPointerException if the adapter was created with a null callback.
        adapter.callback.onItemSelected(this.position);
    }
}
