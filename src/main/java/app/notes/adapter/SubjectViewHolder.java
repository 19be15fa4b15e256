/*
 * Holds the views of one item_subject row: name, code, card and delete icon. They are found by id
 * once, so binding only sets text and listeners.
 */
package app.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class SubjectViewHolder extends RecyclerView.ViewHolder {
    public TextView subjectName;
    public TextView subjectCode;
    public CardView itemCard;
    public ImageView deleteButton;

    /**
     * If the layout lacks one of these ids, that field stays null and the bind that uses it
     * throws.
     */
    public SubjectViewHolder(@NonNull View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subject_name);
        subjectCode = itemView.findViewById(R.id.subject_code);
        itemCard = itemView.findViewById(R.id.item_card);
        deleteButton = itemView.findViewById(R.id.delete_button);
    }
}
