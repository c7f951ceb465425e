package com.estimote.coresdk.scanning.scheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the beacon SDK's scan scheduler (beacon hardware, not served): only the
 * alarm receiver that the app disables.
 */
public class SystemAlarmManager {

    public static class AlarmBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
