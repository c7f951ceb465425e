package com.fenvarix.salononeeightzerozero;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class Staff2List extends Activity {
}
