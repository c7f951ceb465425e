package com.fenvarix.salononeeightzerozero.lottery;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ScratchOff extends Activity {
}
