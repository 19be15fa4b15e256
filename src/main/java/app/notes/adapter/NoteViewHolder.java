/*
 * Holds the views of one item_note row: title, details, creation date and delete icon. They are
 * looked up by id once, so each bind only sets text and the delete listener.
 */
package app.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView note;
        public TextView noteDetails;
        public ImageView deleteButton;
        public TextView createdOn;

        /**
         * An id missing from the layout leaves its field null.
         */
        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.note);
            noteDetails = itemView.findViewById(R.id.note_details);

            deleteButton = itemView.findViewById(R.id.delete_button);
            createdOn = itemView.findViewById(R.id.created_on);
        }
    }
