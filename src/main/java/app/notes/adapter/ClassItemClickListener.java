/*
 * Handles taps on a class row's card by passing the position fixed at bind time to the adapter's
 * callback through onItemDeselected.
 */
package app.notes.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public class ClassItemClickListener implements View.OnClickListener {

    public final ClassAdapter adapter;
    public final int position;

    public ClassItemClickListener(@NonNull ClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onItemDeselected(this.position);
    }
}
