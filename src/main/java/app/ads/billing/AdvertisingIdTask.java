/*
 * Looks up the device advertising ID through the Play services AdvertisingIdClient on a background
 * thread and then writes it to the debug log on the main thread. The lookup's checked failures are
 * printed and swallowed, so doInBackground hands onPostExecute either the ID or null.
 */
package app.ads.billing;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    public final Context context;
    @Override
    public String doInBackground(Void[] voids) {
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        }  catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException
                | IOException e) {
            e.printStackTrace();
        }
        String advertisingId = null;
        try {
            // If the lookup threw, advertisingIdInfo is still null, so getId raises
            // NullPointerException here; catching it makes the task return null.
            advertisingId = advertisingIdInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return advertisingId;
    }

    @Override
    public void onPostExecute(String advertisingId) {
        Log.d("App Debug TAG", "onPostExecute: " + advertisingId);
    }

    public AdvertisingIdTask(Context context) {
        this.context = context;
    }
}
