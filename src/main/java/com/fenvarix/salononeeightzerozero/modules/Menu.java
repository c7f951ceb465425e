package com.fenvarix.salononeeightzerozero.modules;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class Menu extends Activity {
}
