package com.fenvarix.salononeeightzerozero.appointments;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class AppointmentList extends Activity {

    /** Set to 1 by the screens that open the list from a push message or the account button. */
    public static int shouldShowAlert;
}
