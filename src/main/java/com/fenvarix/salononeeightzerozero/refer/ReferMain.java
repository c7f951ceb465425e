package com.fenvarix.salononeeightzerozero.refer;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ReferMain extends Activity {
}
