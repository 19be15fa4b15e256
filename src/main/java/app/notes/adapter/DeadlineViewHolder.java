/*
 * Holds the views of one item_deadline row: task, details, date, formatted time, the days-left
 * text computed by the adapter, the card and the delete icon. Each is looked up by id once, when
 * the holder is created.
 */
package app.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class DeadlineViewHolder extends RecyclerView.ViewHolder {

    public ImageView deleteButton;
    public TextView task;
    public TextView taskDetails;
    public TextView deadlineDate;
    public TextView deadlineTime;
    public TextView daysLeft;
    public CardView itemCard;

    /**
     * Every field stays null if the layout lacks that id, and the adapter's bind would then throw
     * when it sets text or a listener on it.
     */
    public DeadlineViewHolder(@NonNull View itemView) {
        super(itemView);
        task = itemView.findViewById(R.id.task);
        taskDetails = itemView.findViewById(R.id.task_details);
        deadlineDate = itemView.findViewById(R.id.deadline_Date);
        deadlineTime = itemView.findViewById(R.id.deadline_time);
        daysLeft = itemView.findViewById(R.id.days_left);

        deleteButton = itemView.findViewById(R.id.delete_button);
        itemCard = itemView.findViewById(R.id.item_card);
    }
}
