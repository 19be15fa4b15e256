/*
 * Holds the views of one inflated item_class row. They are looked up by id once, when the holder
 * is created, so each bind only sets text and listeners.
 */
package app.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class ClassViewHolder extends RecyclerView.ViewHolder {
    public CardView itemCard;
    public ImageView deleteButton;
    public TextView subjectName;
    public TextView startTime;
    public TextView endTime;

    /**
     * If the layout has no view with one of these ids, that field stays null and the bind that
     * uses it throws.
     */
    public ClassViewHolder(@NonNull View itemView) {
        super(itemView);
        itemCard = itemView.findViewById(R.id.item_card);
        deleteButton = itemView.findViewById(R.id.delete_button);
        subjectName = itemView.findViewById(R.id.subject_name);
        startTime = itemView.findViewById(R.id.start_time);
        endTime = itemView.findViewById(R.id.end_time);
    }
}
