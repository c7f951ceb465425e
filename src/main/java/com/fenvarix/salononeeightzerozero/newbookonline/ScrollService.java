package com.fenvarix.salononeeightzerozero.newbookonline;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ScrollService extends Activity {
}
