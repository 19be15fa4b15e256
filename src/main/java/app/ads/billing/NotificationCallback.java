/*
 * Callback through which a notice fetch hands back its loaded list of records.
 */
package app.ads.billing;

import app.model.TripleRecord;

import java.util.List;

public interface NotificationCallback {
    public void onNotificationsLoaded(List<TripleRecord> notificationsList);
}
