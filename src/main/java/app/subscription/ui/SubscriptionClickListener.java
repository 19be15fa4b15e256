/*
 * Handles a tap on a subscription row. It moves the highlight to the tapped row and shows the
 * tapped plan's title and description on the purchase screen, recording that plan as the selected
 * SKU. The adapter's listener must be a PurchaseHandler, since it is cast to that type.
 */
package app.subscription.ui;

import android.view.View;

import app.ads.billing.PurchaseHandler;
import app.ui.listener.SubscriptionListener;

import com.android.billingclient.api.SkuDetails;
import com.peldanix.student.ptustudentapp.R;

public class SubscriptionClickListener implements View.OnClickListener {

    public final SubscriptionAdapter adapter;
    public final SubscriptionViewHolder viewHolder;
    public final int position;

    public SubscriptionClickListener(final SubscriptionAdapter adapter,
                                     final SubscriptionViewHolder viewHolder,
                                     final int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override public void onClick(final View v) {
        // With no earlier selection there is nothing to reset. Otherwise a different previous row
        // goes back to the gray stroke, and tapping the same row again just reapplies the accent
        // stroke.
        if (this.adapter.selectedLayout == null) {
            this.adapter.selectedLayout = this.viewHolder.itemLayout;
        }
        else if (this.adapter.selectedLayout !=
                 this.viewHolder.itemLayout) {
            this.adapter.selectedLayout
                    .setBackground(this.adapter.context.getDrawable(
                            R.drawable.round_corner_color_gray_strock));
        }
        this.adapter.selectedLayout = this.viewHolder.itemLayout;
        this.adapter.selectedLayout
                .setBackground(this.adapter.context.getDrawable(
                        R.drawable.round_corner_color_accent_strock));
        final SubscriptionListener listener = this.adapter.listener;
        final SkuDetails details = this.adapter.subscriptions.get(this.position);
        final PurchaseHandler purchaseHandler = (PurchaseHandler) listener;
        // Removes that fixed text from the store title, e.g. "Premium (PTU Student App for all)"
        // becomes "Premium " with the trailing space kept.
        purchaseHandler.titleView.setText(
                details.getTitle().replace("(PTU Student App for all)", ""));
        purchaseHandler.descriptionView.setText(details.getDescription());
        // Overwrites any earlier choice; this method itself starts no purchase.
        purchaseHandler.selectedSku = details;
    }
}
