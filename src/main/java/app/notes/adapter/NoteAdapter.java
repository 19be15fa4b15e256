/*
 * Shows SummaryRecord notes in a RecyclerView, one item_note row per entry with title, details and
 * creation date. Rows have no card tap handler. The delete icon is the only action, and it sends
 * the row position to the OnItemToggleListener through onItemSelected.
 */
package app.notes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

import java.util.List;

import app.model.SummaryRecord;
import app.ui.listener.OnItemToggleListener;

public class NoteAdapter extends RecyclerView.Adapter {
    public OnItemToggleListener callback = null;
    /**
     * Held by reference, so the owner must notify the adapter after changing it.
     */
    public List<SummaryRecord> items;
    public Context context;

    public NoteAdapter(List<SummaryRecord> items, OnItemToggleListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        context.getSharedPreferences("user", Context.MODE_PRIVATE);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder myHolder = (NoteViewHolder) holder;

        myHolder.note.setText(items.get(position).getNote());
        myHolder.noteDetails.setText(items.get(position).getNoteDetails());
        // Prefixes the stored value with "Created On: ", so the shown text always starts with that
        // label.
        myHolder.createdOn.setText("Created On: " + items.get(position).getCreatedOn());

        // The position is fixed at this bind and stays correct only while the list keeps its
        // order.
        myHolder.deleteButton.setOnClickListener(new NoteDeleteClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
