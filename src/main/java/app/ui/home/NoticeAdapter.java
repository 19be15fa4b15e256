/*
 * Backs a RecyclerView with a list of TripleRecord notices, showing each one's date and title in
 * an item_notification row. Each bind attaches a PdfOpenClickListener to the whole row and a
 * ShareClickListener to the share button. Both listeners hold this adapter and the bound position.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TripleRecord;

import com.peldanix.student.ptustudentapp.R;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {

    public List<TripleRecord> notices;
    public Context context;
    public NoticeActionListener listener;


    public NoticeAdapter(List<TripleRecord> notices, Context context, NoticeActionListener listener) {
        this.notices = notices;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the stored one on every inflation, so the constructor's
        // context holds only until the first holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_notification, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;

        noticeViewHolder.dateText.setText(notices.get(position).date);
        noticeViewHolder.titleText.setText(notices.get(position).title);

        // New listeners are made on every bind, replacing those of a recycled holder so that a
        // click carries the position now shown.
        noticeViewHolder.itemView.setOnClickListener(new PdfOpenClickListener(this, position));

        noticeViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return notices.size();
    }
}
