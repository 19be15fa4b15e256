/*
 * Shows NameCodeRecord subjects in a RecyclerView, one item_subject card per entry with name and
 * code. Each bind attaches a card listener and a delete listener. Both carry the row position to
 * the OnItemToggleListener, through onItemDeselected and onItemSelected respectively.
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

import app.model.NameCodeRecord;
import app.ui.listener.OnItemToggleListener;

public class SubjectAdapter extends RecyclerView.Adapter {
    /**
     * Also read directly by SubjectItemClickListener, so it must still match what is on screen
     * when a card is tapped.
     */
    public List<NameCodeRecord> items;
    public OnItemToggleListener callback = null;
    public Context context;

    public SubjectAdapter(List<NameCodeRecord> people, OnItemToggleListener callback ) {
        this.items = people;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigned whenever a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder myHolder = (SubjectViewHolder) holder;
        myHolder.subjectName.setText(items.get(position).getName());
        myHolder.subjectCode.setText(items.get(position).getCode());

        // The position is captured now, so after list changes the owner must notify the adapter to
        // keep the listeners' indexes in step.
        myHolder.itemCard.setOnClickListener(new SubjectItemClickListener(this, position) );
        myHolder.deleteButton.setOnClickListener(new SubjectDeleteClickListener(this, position));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }
}
