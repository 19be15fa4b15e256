/*
 * Handles taps on a subject card: it logs that subject's name and code, then reports the position
 * to the adapter's callback through onItemDeselected.
 */
package app.notes.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class SubjectItemClickListener implements View.OnClickListener {
    public final int position;
    public final SubjectAdapter adapter;

    public SubjectItemClickListener(@NonNull SubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reads adapter.items at tap time, so a position past the current list end throws
        // IndexOutOfBoundsException.
        Log.d("Constraints", "onClick: sname: " + adapter.items.get(position).getName() + " code: " + adapter.items.get(position).getCode());
        adapter.callback.onItemDeselected(position);
    }
}
