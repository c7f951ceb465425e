package com.fenvarix.salononeeightzerozero.events;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class EventsList extends Activity {
}
