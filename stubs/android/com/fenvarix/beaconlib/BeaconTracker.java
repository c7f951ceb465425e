package com.fenvarix.beaconlib;

import android.content.Context;

/**
 * Plain stand-in for the maker's beacon library (beacon hardware, not served): one tracker per
 * process that keeps the special-beacon flag and scans nothing.
 */
public class BeaconTracker {

    private static BeaconTracker instance;
    private boolean specialBeaconEnabled;

    public static synchronized BeaconTracker getInstance(Context context, String salonId) {
        if (instance == null) {
            instance = new BeaconTracker();
        }
        return instance;
    }

    public void enableSpecialBeacon(boolean enabled) {
        specialBeaconEnabled = enabled;
    }
}
