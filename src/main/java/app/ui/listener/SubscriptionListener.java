package app.ui.listener;

/**
 * The listener a SubscriptionAdapter's rows report their selection to (the purchase screen).
 */
public interface SubscriptionListener {
}
