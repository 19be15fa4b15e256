/*
 * Holds the date text, title text and share button of one item_notification row. They are looked
 * up once by id when the holder is created, so binding can set them without searching the view
 * tree again.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    public AppCompatButton shareButton;
    public TextView dateText;
    public TextView titleText;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.notice_date);
        titleText = itemView.findViewById(R.id.notice_title);
        CardView cardView = itemView.findViewById(R.id.notice_item_card);
        shareButton = itemView.findViewById(R.id.share_notice);
    }
}
