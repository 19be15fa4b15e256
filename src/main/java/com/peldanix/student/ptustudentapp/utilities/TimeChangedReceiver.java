/*
 * A broadcast receiver whose onReceive ignores every intent it is given.
 */
package com.peldanix.student.ptustudentapp.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
