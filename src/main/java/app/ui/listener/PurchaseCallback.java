/*
 * Receives the outcome of SubscriptionTokenListener's expiry check.
 */
package app.ui.listener;

/**
 * Told whether the stored subscription is still active once the validation answer arrives.
 */
public interface PurchaseCallback {
    void onValidationResult(boolean isActive);
}
