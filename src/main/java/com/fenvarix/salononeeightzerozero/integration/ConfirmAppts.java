package com.fenvarix.salononeeightzerozero.integration;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ConfirmAppts extends Activity {

    /** Whether the client's appointments are of type "mill" or "biz". */
    public static boolean isMillorBiz;
}
