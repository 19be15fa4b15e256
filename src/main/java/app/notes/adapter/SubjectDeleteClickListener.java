/*
 * Handles taps on a subject row's delete icon by passing the position fixed at bind time to the
 * adapter's callback through onItemSelected.
 */
package app.notes.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public class SubjectDeleteClickListener implements View.OnClickListener {

    public final int position;
    public final SubjectAdapter adapter;

    public SubjectDeleteClickListener(@NonNull SubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onItemSelected(this.position);
    }
}
