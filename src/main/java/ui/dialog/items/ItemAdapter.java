/*
 * Backs the item list dialog's RecyclerView with ResultItem rows, filling date, number, title and
 * body into an item_result_list row. Each bound row gets a PdfDownloadClickListener holding this
 * adapter and the row's position. That listener reads the item and API URL from the ListConfig
 * stored here, not from the items field. The nested holder caches the four text views by id.
 */
package ui.dialog.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

import java.util.List;

/**
 * A {@link RecyclerView.Adapter} for presenting result items in
 * a {@link PtuItemListDialog}.
 *
 */
public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Read by binding and getItemCount; PtuItemListDialog passes the same list object it puts into
     * the config.
     */
    public List<ResultItem> items;
    public Context context;
    public ListConfig config;


    public ItemAdapter(List<ResultItem> items, Context context, ListConfig config) {
        this.items = items;
        this.context = context;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the stored one on each inflation.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_result_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.dateText.setText(items.get(position).date);
        itemViewHolder.numberText.setText(items.get(position).number);
        itemViewHolder.titleText.setText(items.get(position).title);
        itemViewHolder.bodyText.setText(items.get(position).body);

        // A new listener per bind keeps the captured position matching the item now shown in a
        // recycled holder.
        itemViewHolder.itemView.setOnClickListener(new PdfDownloadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView numberText;
        public TextView bodyText;
        public TextView titleText;


        public ItemViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.notification_date_tv);
            numberText = itemView.findViewById(R.id.notification_number_tv);
            bodyText = itemView.findViewById(R.id.notification_body_tv);
            titleText = itemView.findViewById(R.id.notification_title_tv);
            CardView cardView = itemView.findViewById(R.id.notification_card);
        }
    }
}
