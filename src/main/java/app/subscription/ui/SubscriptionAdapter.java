/*
 * Lists billing SKU details as rows that show the price and the plan length. Only one row is
 * highlighted at a time. Binding fills each row from the list entry at its position and attaches a
 * SubscriptionClickListener. That listener reads and writes selectedLayout here, the one piece of
 * state shared across rows, and passes the chosen SKU on to the listener given at construction.
 */
package app.subscription.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SubscriptionListener;

import com.android.billingclient.api.SkuDetails;
import com.peldanix.student.ptustudentapp.R;

import java.util.List;

public class SubscriptionAdapter
        extends RecyclerView.Adapter {

    public Context context;
    public List<SkuDetails> subscriptions;
    public SubscriptionListener listener;
    /**
     * The row layout currently highlighted, or null before the first tap; only
     * SubscriptionClickListener changes it.
     */
    public RelativeLayout selectedLayout;

    public SubscriptionAdapter(
            @NonNull final List<SkuDetails> subscriptions,
            Context context,
            SubscriptionListener listener) {
        this.subscriptions = subscriptions;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        // Inflating with no parent gives the row no layout params from the XML, so they are set
        // just below: full width, content height, weight 1, and a top margin of 10 pixels.
        final View view = LayoutInflater.from(this.context)
                                        .inflate(R.layout.item_subscription_details,null
                                        );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        params.setMargins(0,10,0,0);
        view.setLayoutParams(params);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        final SubscriptionViewHolder viewHolder =
                (SubscriptionViewHolder) holder;
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).getPrice());
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).getSubscriptionPeriod());
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).getTitle());
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).getDescription());
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).getFreeTrialPeriod());
        Log.d("HomeScreen","onBindViewHolder: "+subscriptions.get(position).a());
        viewHolder.priceView.setText(this.subscriptions.get(position)
                                                      .getPrice());
        // Maps the billing period code to a label, e.g. "P3M" gives "Pay for 3 Months"; any other
        // code leaves d empty, which blanks the duration view.
        String d="";
        switch (this.subscriptions.get(position)
                .getSubscriptionPeriod()){
            case "P1M":
                d="Pay for 1 Months";
                break;
            case "P3M":
                d="Pay for 3 Months";
                break;
            case "P6M":
                d="Pay for 6 Months";
                break;
        }
        viewHolder.durationView.setText(d);
        // A new listener is attached on every bind, replacing the previous one, and it keeps the
        // position as it is at this bind.
        viewHolder.itemLayout.setOnClickListener(new SubscriptionClickListener(this,viewHolder,position));
    }



    @Override
    public int getItemCount() {
        return this.subscriptions.size();
    }
}
