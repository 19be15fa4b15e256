/*
 * Holds the name, card and code views of one syllabus row, each looked up once by id. The adapter
 * then hides the card or the code per item and sets the text. The name view is put in the selected
 * state at once, which a TextView with marquee ellipsizing needs before it scrolls.
 */
package app.syllabus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class SyllabusItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public CardView cardView;
    public TextView codeView;

    public SyllabusItemViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(R.id.item_name);
        this.nameView.setSelected(true);
        this.cardView = itemView.findViewById(R.id.item_card);
        this.codeView = itemView.findViewById(R.id.item_code);
    }
}
