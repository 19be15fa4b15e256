/*
 * Shows SubjectRecord entries in a RecyclerView, one item_class card per entry with the subject
 * name, start time and end time. Each bind attaches two click listeners. Both listeners report the
 * row's position to the same OnItemToggleListener: a card tap calls onItemDeselected and a delete
 * tap calls onItemSelected.
 */
package app.notes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

import java.util.List;

import app.model.SubjectRecord;
import app.ui.listener.OnItemToggleListener;

public class ClassAdapter extends RecyclerView.Adapter {
    public OnItemToggleListener callback = null;
    /**
     * Assigned by reference, so the owner's later edits to this list appear only after the adapter
     * is told to rebind.
     */
    public List<SubjectRecord> items;

    public ClassAdapter(List<SubjectRecord> people, OnItemToggleListener callback) {
        this.items = people;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder myHolder = (ClassViewHolder) holder;
        myHolder.subjectName.setText(items.get(position).getSubjectName());
        myHolder.startTime.setText(items.get(position).getStartTime());
        myHolder.endTime.setText(items.get(position).getEndTime());
        // Both listeners keep the position from this bind. After changing items, the owner must
        // notify the adapter so the index still points at the right record.
        myHolder.itemCard.setOnClickListener(new ClassItemClickListener(this, position));
        myHolder.deleteButton.setOnClickListener(new ClassDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
