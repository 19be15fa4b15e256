/*
 * Handles taps on a deadline row's delete icon by passing the position fixed at bind time to the
 * adapter's callback through onItemSelected.
 */
package app.notes.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public class DeadlineDeleteClickListener implements View.OnClickListener {

    public final DeadlineAdapter adapter;
    public final int position;

    public DeadlineDeleteClickListener(@NonNull DeadlineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onItemSelected(this.position);
    }
}
