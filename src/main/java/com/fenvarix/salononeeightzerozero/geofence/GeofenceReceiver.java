/*
 * Reacts to the proximity broadcast that Globals.setGeofenceSettings registers by opening a
 * welcome popup.
 */
package com.fenvarix.salononeeightzerozero.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.fenvarix.salononeeightzerozero.Botspopup;
import com.fenvarix.salononeeightzerozero.constants.Globals;

/**
 * Receives the salon's proximity alert and welcomes the client on entering its area.
 */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Leaving the area sends false, and a missing extra defaults to false, so only entry opens
        // the popup.
        if (intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)) {
            // NEW_TASK is required to start an activity from a receiver's context.
            context.startActivity(new Intent(context, Botspopup.class)
                    .putExtra("message", "Welcome to " + Globals.SALON_NAME + "!")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
