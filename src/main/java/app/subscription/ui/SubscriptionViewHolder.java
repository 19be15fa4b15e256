package app.subscription.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;

/**
 * Looks up the price, duration and clickable container views once for each inflated row.
 */
public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    public TextView priceView;
    public TextView durationView;
    public RelativeLayout itemLayout;

    public SubscriptionViewHolder(@NonNull final View itemView) {
        super(itemView);
        // Its background border shows whether this row is selected.
        this.itemLayout = itemView.findViewById(R.id.item_layout);
        this.priceView = itemView.findViewById(R.id.subscription_price);
        this.durationView = itemView.findViewById(R.id.pay_duration);
    }
}
