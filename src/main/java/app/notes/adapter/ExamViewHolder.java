/*
 * Holds the views of one item_exam row, found by id once in the constructor. The adapter fills the
 * subject, date, formatted start time and days-left text, and wires the card and delete icon.
 */
package app.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class ExamViewHolder extends RecyclerView.ViewHolder {
    public TextView subjectName;
    public TextView examDate;
    public TextView startTime;
    public TextView daysLeft;
    public CardView itemCard;
    public ImageView deleteButton;

    /**
     * A field is null when its id is absent from the layout, and the adapter's bind would throw on
     * it.
     */
    public ExamViewHolder(@NonNull View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subject_name);
        examDate = itemView.findViewById(R.id.examDate);
        startTime = itemView.findViewById(R.id.start_time);
        daysLeft = itemView.findViewById(R.id.days_left);
        itemCard = itemView.findViewById(R.id.item_card);
        deleteButton = itemView.findViewById(R.id.delete_button);
    }
}
