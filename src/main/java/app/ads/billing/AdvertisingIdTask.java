package app.ads.billing;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import c.d.b.b.a.v.a_2;
import c.d.b.b.e.g_2;
import c.d.b.b.e.h_2;

import java.io.IOException;

/**
 * Looks up the advertising id off the main thread and only logs it.
 */
public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    public final Context context;
    @Override
    public String doInBackground(Void[] voids) {
        a_2.a_3 advertisingIdInfo = null;
        try {
            advertisingIdInfo = a_2.b(context);
        }  catch (g_2 | h_2 | IOException e) {
            e.printStackTrace();
        }
        String advertisingId = null;
        // If the lookup threw, advertisingIdInfo is still null and the caught NullPointerException
        // leads to a null return.
        try {
            advertisingId = advertisingIdInfo.a;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return advertisingId;
    }

    @Override
    public void onPostExecute(String advertisingId) {
        // A null id is logged as "null".
        Log.d("App Debug TAG", "onPostExecute: " + advertisingId);
    }

    public AdvertisingIdTask(Context context) {
        this.context = context;
    }
}
